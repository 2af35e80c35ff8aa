/*
 * Handles an intent passed to exec by reading a platform name from a JSON string in its extras and
 * mapping that name to a platform index. If the user is logged in for that platform, it opens the
 * waybill list; otherwise it opens the login screen from the current activity. Nothing happens
 * when the extras, the JSON or the platform name is missing.
 */
package com.meituan.banma.errand.quicklibrary.recivers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.banma.errand.common.reveivers.BaseReceiver;
import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.quickpublish.model.QuickPublishModel;
import com.meituan.banma.errand.quickpublish.ui.QuickLoginActivity;
import com.meituan.banma.errand.quickpublish.ui.WaybillListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class OpenQuickPlatformHandler extends BaseReceiver {
    /**
     * Public action string identifying requests meant for this handler.
     */
    public static final String OPEN_ACTION = "paotuib:open_quick_platform_view";
    public static ChangeQuickRedirect changeQuickRedirect;

    public OpenQuickPlatformHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d8ef671fa591fc47dee7aa255c6d3ac", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d8ef671fa591fc47dee7aa255c6d3ac", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.banma.errand.common.reveivers.BaseReceiver
    public void exec(@NonNull Context context, @NonNull Intent intent) {
        Exist.touch(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "967b5dc36f8b22a48095bbd4a91f1e45", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "967b5dc36f8b22a48095bbd4a91f1e45", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String str = null;
            try {
                // A missing "data" extra and malformed or platform-less JSON both throw here. The
                // exception is printed and str stays null, so the emptiness check below ends the
                // call.
                str = new JSONObject(extras.getString("data")).getString("platform");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(str)) {
                // Maps "baidu" to 2, "ele" to 1 and any other non-empty name to 0. For example,
                // data {"platform":"ele"} gives i = 1, which picks the model, list and login
                // screen for that platform.
                int i = TextUtils.equals(str, "baidu") ? 2 : TextUtils.equals(str, "ele") ? 1 : 0;
                // The login state is checked per platform index, so being logged in on one
                // platform does not skip the login screen for another.
                if (QuickPublishModel.getInstance(i).isLoggedIn()) {
                    WaybillListActivity.startWaybillList(AppContext.getCurrentActivity(), i);
                    return;
                }
                Activity activity = AppContext.getCurrentActivity();
                // The login screen needs an activity to launch from; with no current activity the
                // request is dropped.
                if (activity == null) {
                    return;
                }
                activity.startActivity(QuickLoginActivity.createIntent(activity, i, true));
            }
        }
    }
}
