/*
 * Broadcast receiver that passes the H5 login result intent to the callback it was built with, at
 * most once.
 */
package com.sankuai.meituan.waimaib.account.passport.login.h5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

/**
 * 供H5调用登录时，接收结果的观察者。
 */

public class H5LoginResultReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5884920802905528771L);
    }

    /**
     * Set to null after the first delivery, so any later broadcast to this receiver only logs and
     * never reaches the callback again.
     */
    public H5LoginManager.H5LoginCallback callback;

    public H5LoginResultReceiver(@NonNull H5LoginManager.H5LoginCallback callback) {
        if (PatchProxy.isSupport(new Object[] {callback}, this, changeQuickRedirect, false, "864796853f67d11568c3ecfe27793de8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] {callback}, this, changeQuickRedirect, false, "864796853f67d11568c3ecfe27793de8");
            return;
        }
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is forwarded as received, including null, leaving all validation to the
        // callback.
        if (callback != null) {
            callback.onLoginResult(intent);
            callback = null;
        } else {
            AppLogger.logInfo("H5LoginResultReceiver", "callback == null");
        }
    }
}
