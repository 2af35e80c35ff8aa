/*
 * Broadcast receiver for two push SDK actions: pass-through messages go to
 * PushAppEnvironment.onPassThroughMessage, and token broadcasts run the init callback held in
 * PushListenerHub. Any other action is only logged.
 */
package com.sankuai.wme.environment.sdk.push.imp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sankuai.wme.environment.sdk.push.PushAppEnvironment;
import com.sankuai.wme.utils.AppLogger;

public class PushMessageReceiver extends BroadcastReceiver {
    public static final String TAG = PushMessageReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        AppLogger.logInfo(TAG, "push action:" + action);

        if ("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE".equals(action)) {
            // Null when the intent has no "message" extra; it is passed on unchanged.
            String message = intent.getStringExtra("message");
            AppLogger.logInfo(TAG, "push message:" + message);
            PushListenerHub.getInstance();
            PushAppEnvironment.getInstance().onPassThroughMessage(message);
        } else if ("com.dianping.dpmtpush.RECEIVE_TOKEN".equals(action)) {
            PushListenerHub hub = PushListenerHub.getInstance();
            // Static state is per process, so the token is ignored when startPushAsync has not yet
            // stored a callback in this process.
            if (hub.initCallback != null) {
                hub.initCallback.onInit(context);
            }
        }

    }
}
