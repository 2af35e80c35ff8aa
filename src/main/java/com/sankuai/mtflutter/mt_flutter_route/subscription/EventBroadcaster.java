/*
 * Bridges named events between a Flutter MethodChannel and Android broadcasts. publish2 sends an
 * action as an Intent locally and/or app-wide, selected by target bit flags, and also publishes it
 * as JSON through PublishCenter. subscribe registers a receiver that forwards matching Intents to
 * the channel's "onEvent" method and records it per action, so unsubscribe can later unregister
 * it. Because subscribe unsubscribes first, each action keeps at most one receiver in each map.
 */
package com.sankuai.mtflutter.mt_flutter_route.subscription;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.sankuai.titans.protocol.utils.PublishCenter;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventBroadcaster {

    // Bit flags selecting local and/or global broadcast delivery
    public static final int TARGET_LOCAL = 1;
    public static final int TARGET_GLOBAL = 2;
    /**
     * Equals 3, so both delivery paths are used.
     */
    public static final int TARGET_ALL = TARGET_LOCAL | TARGET_GLOBAL;

    /**
     * Keyed by action; unsubscribe removes entries from these maps to find the receivers to
     * unregister.
     */
    public final HashMap<String, BroadcastReceiver> localReceivers = new HashMap<>();
    public final HashMap<String, BroadcastReceiver> globalReceivers = new HashMap<>();

    public void publish2(@NonNull Context context, @Nullable Integer target, @NonNull final String action, @Nullable Object data, @NonNull MethodChannel.Result result) {
        // A null target means both local and global delivery.
        target = target == null ? TARGET_ALL : target;
        try {
            Intent intent = new Intent(action);
            // Limits the global broadcast to receivers inside this app's package.
            intent.setPackage(context.getPackageName());
            // Data that is not Serializable is left out of the Intent, so subscribers receive only
            // the action, although PublishCenter still gets the data in its JSON.
            if (data instanceof Serializable) {
                intent.putExtra("data", (Serializable) data);
            }

            // For example, target 1 sends locally only, 2 sends globally only and 3 sends both.
            if ((target & TARGET_LOCAL) != 0) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if ((target & TARGET_GLOBAL) != 0) {
                context.sendBroadcast(intent);
            }

            JSONObject dataJson;
            // If building the JSON fails, an empty object is published instead of aborting the
            // publish.
            try {
                dataJson = new JSONObject()
                        .put("action", action)
                        .put("data", data);
            } catch (JSONException e) {
                dataJson = new JSONObject();
            }
            PublishCenter.getInstance().publish(action, dataJson);

            result.success(null);
        } catch (NullPointerException e) {
            result.error("error", e.getMessage(), null);
        }
    }

    public void subscribe(@NonNull Context context, @NonNull MethodChannel channel, @Nullable Integer target, @NonNull final String action, @NonNull MethodChannel.Result result) {
        target = target == null ? TARGET_ALL : target;
        // Passing a null result keeps unsubscribe from answering the channel, because subscribe
        // answers once at the end.
        unsubscribe(context, action, null);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // "data" is included only when the Intent carries a Serializable extra.
                HashMap<String, Object> data = new HashMap<>();
                data.put("action", action);
                Serializable serializable = intent.getSerializableExtra("data");
                if (serializable != null) {
                    data.put("data", serializable);
                }
                channel.invokeMethod("onEvent", data);
            }
        };

        if ((target & TARGET_LOCAL) != 0) {
            // The same receiver instance is registered locally and globally when both flags are
            // set.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
            localReceivers.put(action, receiver);
        }

        if ((target & TARGET_GLOBAL) != 0) {
            try {
                // Android 13 and later mark the receiver not exported; older versions instead
                // require senders to hold the package-specific permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(receiver, new IntentFilter(action), context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
                }
                globalReceivers.put(action, receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        result.success(null);
    }

    public final void unsubscribe(@NonNull Context context, @NonNull String action, @Nullable MethodChannel.Result result) {
        // Each entry is removed before it is unregistered, so it is forgotten even if
        // unregistering fails.
        BroadcastReceiver receiver = localReceivers.remove(action);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }

        receiver = globalReceivers.remove(action);
        if (receiver != null) {
            try {
                // Errors from unregistering, such as a receiver that was never registered, are
                // printed and swallowed.
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // result is null when subscribe calls this internally, so only Flutter-initiated calls get
        // an answer.
        if (result != null) {
            result.success(null);
        }
    }

}
