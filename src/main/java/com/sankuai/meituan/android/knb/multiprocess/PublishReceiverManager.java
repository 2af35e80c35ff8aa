package com.sankuai.meituan.android.knb.multiprocess;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The receivers of the events published to the web pages (JsHandlerFactory.publish), each kept
 * under the context (page host) it was registered for.
 */
public class PublishReceiverManager {

    /**
     * Gets each published event (a JSON object with its "action").
     */
    public interface PublishReceiver {
        void onReceive(JSONObject event);
    }

    private static final class Entry {
        final Context context;
        final PublishReceiver receiver;

        Entry(Context context, PublishReceiver receiver) {
            this.context = context;
            this.receiver = receiver;
        }
    }

    private static final List<Entry> sEntries = new ArrayList<>();

    public static void registerReceiver(Context context, PublishReceiver receiver) {
        synchronized (sEntries) {
            sEntries.add(new Entry(context, receiver));
        }
    }

    public static void unregisterReceiver(PublishReceiver receiver) {
        synchronized (sEntries) {
            Iterator<Entry> iterator = sEntries.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().receiver == receiver) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Drops every receiver registered for the context.
     */
    public static void unregisterReceiver(Context context) {
        synchronized (sEntries) {
            Iterator<Entry> iterator = sEntries.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().context == context) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Gives the event to every receiver.
     */
    public static void publish(JSONObject event) {
        List<Entry> entries;
        synchronized (sEntries) {
            entries = new ArrayList<>(sEntries);
        }
        for (Entry entry : entries) {
            entry.receiver.onReceive(event);
        }
    }
}
