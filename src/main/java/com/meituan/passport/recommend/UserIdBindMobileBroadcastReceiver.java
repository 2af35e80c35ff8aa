package com.meituan.passport.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.passport.ReceiverCallbackRegistry;
import com.meituan.passport.utils.LogUtils3;

/**
 * Receives the bind-phone result the web page of a recommended (remembered) account login
 * broadcasts, and hands it to the callback registered for this receiver in
 * ReceiverCallbackRegistry. Without a callback the broadcast is dropped.
 */
public class UserIdBindMobileBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils3.log("UserIdBindMobileBroadcastReceiver.onReceive",
                "action = " + (intent != null ? intent.getAction() : null), "");
        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }
        ReceiverCallbackRegistry.ReceiverCallback callback = ReceiverCallbackRegistry.getInstance().getCallback(this);
        if (callback != null) {
            callback.onIntentReceived(intent);
        }
    }
}
