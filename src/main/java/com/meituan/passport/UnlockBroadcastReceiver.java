/*
 * Sends three account-channel broadcast actions to the callback that ReceiverCallbackRegistry
 * holds for this receiver instance. SetUserInfo goes to onIntentReceived, SecondVerify goes to
 * handleIntent only when the callback is an UnlockListener, and UnlockFail goes to
 * onIntentHandled. Null input, a missing callback and other actions are ignored.
 */
package com.meituan.passport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.unlock.UnlockListener;
import com.meituan.passport.utils.LogUtils3;

public class UnlockBroadcastReceiver extends BroadcastReceiver {

    static {
        Paladin.record(-4393603212005389961L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils3.log("UnlockBroadcastReceiver.onReceive", "receive unlock success action", "");

        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();
        // The lookup passes this receiver object; when it yields no callback, every action is
        // dropped.
        ReceiverCallbackRegistry.ReceiverCallback callback = ReceiverCallbackRegistry.getInstance().getCallback(this);
        if (callback == null) {
            return;
        }

        if ("KNB.Channel.Account.SetUserInfo".equals(action)) {
            callback.onIntentReceived(intent);
        } else if ("KNB.Channel.Account.SecondVerify".equals(action)) {
            if (callback instanceof UnlockListener) {
                ((UnlockListener) callback).handleIntent(intent);
            }
        } else if ("KNB.Channel.Account.UnlockFail".equals(action)) {
            callback.onIntentHandled(intent);
        }
    }
}
