/*
 * Handles broadcasts whose data extra is a JSON object. It reads the pid field as a string and
 * enqueues it with ConfigManager2 for the receiving context. Missing extras, empty data or an
 * absent pid end the call quietly.
 */
package com.meituan.android.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.offline.config.ConfigManager2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Receives a package id by broadcast and hands it to the config manager.
 */
public class OfflineBridgeReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        OfflineLog.log("broadcast received");
        if (intent.getExtras() == null) {
            return;
        }
        String data = intent.getExtras().getString("data", "");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Malformed JSON, a non-object payload or a pid that is not a primitive all throw here.
        // These errors are only printed, so a bad broadcast does not escape onReceive.
        try {
            JsonObject obj = new JsonParser().parse(data).getAsJsonObject();
            JsonElement el = obj.get("pid");
            if (el == null) {
                return;
            }
            String pid = el.getAsString();
            OfflineLog.log("pid:" + pid);
            ConfigManager2.getInstance(context).enqueuePid(pid);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    static {
        Paladin.record(2057134231218811477L);
    }
}
