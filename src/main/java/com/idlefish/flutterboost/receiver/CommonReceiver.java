/*
 * Answers a pending Flutter MethodChannel result when a broadcast with the expected action
 * arrives, sending back the string extra "data" or "1".
 */
package com.idlefish.flutterboost.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.flutter.plugin.common.MethodChannel;

import pnf.this_.object.does.not.Exist;

public class CommonReceiver extends BroadcastReceiver {
    private Activity activity;
    private MethodChannel.Result result;
    private String action;
    public CommonReceiver(Activity activity, MethodChannel.Result result, String action) {
        this.activity = activity;
        this.result = result;
        this.action = action;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        // Nothing is replied when the intent, activity or result is missing or the activity is
        // finishing.
        if (intent == null || activity == null || activity.isFinishing() || result == null) {
            return;
        }
        // TextUtils.equals treats two nulls as equal, so a null action matches an intent that has
        // no action.
        if (TextUtils.equals(action, intent.getAction())) {
            if (intent.hasExtra("data")) {
                result.success(intent.getStringExtra("data"));
            } else {
                // "1" is the reply when the broadcast carries no "data" extra.
                result.success("1");
            }
        }
    }
}
