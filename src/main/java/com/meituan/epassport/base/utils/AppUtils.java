/*
 * Opens the system dialer with a number filled in and reports failure through a log entry and a
 * toast. TAG is set in the static block, after Paladin.record, to this class's simple name.
 */
package com.meituan.epassport.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AppUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    
    static {
        Paladin.record(198650746811182104L);
        TAG = AppUtils.class.getSimpleName();
    }

    /**
     * ACTION_DIAL only pre-fills the dialer and places no call. A null context returns silently
     * because there is nothing to show a toast on. A null phoneNumber becomes "tel:null" through
     * string concatenation.
     */
    public static void startDialActivity(Context context, String phoneNumber) {

        if (PatchProxy.isSupport(new Object[]{
                        context, phoneNumber}, null,
                changeQuickRedirect, true, "16637774409de4d44e05a4cfa28f865d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{
                            context, phoneNumber},
                    null, changeQuickRedirect, true,
                    "16637774409de4d44e05a4cfa28f865d");
            return;
        }

        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Can't find android.intent.action.DIAL");
            ToastUtil.show(context, context.getString(R.string.epassport_not_dial));
        } catch (Throwable t) {
            Log.e(TAG, t.toString());
            ToastUtil.show(context, context.getString(R.string.epassport_unknown_error));
        }
    }

}
