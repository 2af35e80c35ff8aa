/*
 * Forwards one kind of broadcast to Flutter. An instance holds a single action string and a
 * MethodChannel; onReceive ignores intents with another action, builds a JSON object holding the
 * action and the optional "data" string extra, and sends it to Dart as the "onEvent" method call.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

public class MtFlutterRouteReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String action;
    private MethodChannel channel;

    static {
        com.meituan.android.paladin.Paladin.record("4fee4afd667d1594e257120373440363");
    }

    private MtFlutterRouteReceiver(String action, MethodChannel methodChannel) {
        Object[] args = {action, methodChannel};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6a46cdca1442056a40ad3f09292a1c87", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6a46cdca1442056a40ad3f09292a1c87");
            return;
        }
        this.action = action;
        this.channel = methodChannel;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Object[] args = {context, intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f85697258b585b4c60352adb849b9826", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f85697258b585b4c60352adb849b9826");
            return;
        }
        // TextUtils.equals counts two nulls as equal, so a receiver built with a null action also
        // accepts intents that carry no action.
        if (intent == null || this.channel == null || !TextUtils.equals(this.action, intent.getAction())) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("action", this.action);
            String stringExtra = intent.getStringExtra("data");
            // The data key is left out rather than stored as null, so for action "a" with no extra
            // the payload is just {"action":"a"}.
            if (stringExtra != null) {
                json.put("data", stringExtra);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, sending whatever keys were added before the failure.
        this.channel.invokeMethod("onEvent", json);
    }
}
