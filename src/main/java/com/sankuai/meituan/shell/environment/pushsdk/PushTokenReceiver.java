/*
 * Answers push SDK initialisation by reading the device token with Push.getToken and handing it,
 * with the same context, to the running application's onReceiveToken. The application context from
 * AppEnv must be an AppApplication, or the cast throws ClassCastException.
 */
package com.sankuai.meituan.shell.environment.pushsdk;

import android.content.Context;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.AppApplication;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.push.imp.PushInitCallback;

public final class PushTokenReceiver implements PushInitCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5633465546447388643L);
    }

    @Override
    public final void onInit(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2168d0bb7d0fa3744c153116ae294c35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2168d0bb7d0fa3744c153116ae294c35");
            return;
        }
        // The token is passed on exactly as returned, null or empty included; any check is left to
        // onReceiveToken.
        String token = Push.getToken(context);
        ((AppApplication) AppEnv.getAppContext()).onReceiveToken(context, token);
    }
}
