/*
 * Opens the dialer with the given number filled in, and turns a missing dialer app or any other
 * launch failure into a log line plus a toast from string resources instead of letting it
 * propagate.
 */
package com.meituan.epassport.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AppUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = AppUtils.class.getSimpleName();

    static {
        PaladinResolver.register("fa22b9716baaaf40538c26401ad48734");
    }

    /**
     * 跳转电话业
     */
    public static void startDialActivity(Context context, String phone) {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the body below is skipped; most methods in these files open with the same guard.
        if (PatchProxy.isSupport(new Object[]{context, phone}, null, changeQuickRedirect, true, "02a891a74a6abd0a61ef009f83ab07e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, phone}, null, changeQuickRedirect, true, "02a891a74a6abd0a61ef009f83ab07e4");
            return;
        }
        // A null context returns silently with no toast, since both the launch and the toast need
        // it.
        if (context == null) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills in the number and the user still has to press call; a null
            // phone is concatenated as the text null.
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Raised when no installed app handles ACTION_DIAL.
            Log.e(TAG, "Can't find " + Intent.ACTION_DIAL);
            ToastUtil.show(context, context.getString(R.string.epassport_not_dial));
        } catch (Throwable throwable) {
            // Any other failure from the launch lands here and gets the generic error toast.
            Log.e(TAG, throwable.toString());
            ToastUtil.show(context, context.getString(R.string.epassport_unknown_error));
        }
    }

}
