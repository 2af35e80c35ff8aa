package com.meituan.banma.errand.quickpublish.utility;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import org.json.JSONObject;

/**
 * Tells the web pages of the errand module about an event: a local broadcast whose action is the event name,
 * with the time in seconds and the event's data (as JSON text, if any) as extras.
 */
public final class EventNotifier {
    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_DATA = "data";

    private EventNotifier() {
    }

    public static void sendEvent(Context context, String name, int timeSeconds, JSONObject data) {
        if (context == null || name == null) {
            return;
        }
        Intent intent = new Intent(name);
        intent.putExtra(EXTRA_TIME, timeSeconds);
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data.toString());
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void send(Context context, String name, int timeSeconds, JSONObject data) {
        sendEvent(context, name, timeSeconds, data);
    }
}
