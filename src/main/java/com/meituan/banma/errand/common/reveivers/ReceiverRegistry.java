package com.meituan.banma.errand.common.reveivers;

import android.app.Application;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.banma.errand.common.log.AppLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The errand actions and their handlers: register() notes a handler class for an action name, install() creates
 * one handler of each class and registers it for its action as a local broadcast receiver of the app (the web
 * pages send these actions as local broadcasts).
 */
public final class ReceiverRegistry {
    private static final String TAG = "ReceiverRegistry";
    private static final Map<String, Class<? extends BaseReceiver>> RECEIVERS = new LinkedHashMap<>();

    private ReceiverRegistry() {
    }

    public static void register(String action, Class<? extends BaseReceiver> receiverClass) {
        RECEIVERS.put(action, receiverClass);
    }

    public static void install(Application app) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
        for (Map.Entry<String, Class<? extends BaseReceiver>> entry : RECEIVERS.entrySet()) {
            try {
                manager.registerReceiver(entry.getValue().newInstance(), new IntentFilter(entry.getKey()));
            } catch (Exception e) {
                AppLog.e(TAG, e);
            }
        }
    }
}
