/*
 * Broadcast receiver that takes a new session id from an intent's new_session extra and passes it
 * to the owner's sessionManager. Intents that are null, or that lack a non-empty extra, are logged
 * and dropped.
 */
package com.sankuai.waimai.alita.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.alita.core.utils.AlitaLog;

public class Callback2$11 extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Callback2 owner;

    public Callback2$11(Callback2 callback2) {
        this.owner = callback2;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            AlitaLog.a("session_receiver | intent = null");
            return;
        }
        String stringExtra = intent.getStringExtra("new_session");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so
        // updateSession never receives either.
        if (TextUtils.isEmpty(stringExtra)) {
            AlitaLog.a("session_receiver | intent = null");
            return;
        }
        AlitaLog.a("session_receiver | new_session | " + stringExtra);
        this.owner.sessionManager.updateSession(stringExtra);
    }
}
