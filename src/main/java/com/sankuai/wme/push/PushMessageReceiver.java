/*
 * Receives push broadcasts and logs each action. It routes two actions to the shared
 * PushListenerHub singleton. For a pass-through message, the "message" extra is forwarded to the
 * environment. A token broadcast triggers the hub's init callback. Other actions are only logged.
 */
package com.sankuai.wme.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.environment.sdk.push.imp.PushListenerHub;
import com.sankuai.wme.utils.LogUtils;

public class PushMessageReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect quickRedirect;

    static {
        com.meituan.android.paladin.b.a("1c90a21b3f4733aec4b79ad5680841e7");
    }

    private static final String TAG = PushMessageReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // none of the routing below runs.
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, quickRedirect, false, "1493686f8aa43c0aa4d93de6f9a8fa70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, quickRedirect, false, "1493686f8aa43c0aa4d93de6f9a8fa70");
            return;
        }
        String action = intent.getAction();
        LogUtils.log(TAG, "push action:" + action);
        if ("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE".equals(action)) {
            String message = intent.getStringExtra("message");
            PushListenerHub.getInstance().forwardToEnvironment(message);
        } else if ("com.dianping.dpmtpush.RECEIVE_TOKEN".equals(action)) {
            // initCallback is read from the hub at delivery time, so a token broadcast that
            // arrives before any callback is set has no effect beyond the log line.
            if (PushListenerHub.getInstance().initCallback != null) {
                PushListenerHub.getInstance().initCallback.onInit(context);
            }
        }
    }
}
