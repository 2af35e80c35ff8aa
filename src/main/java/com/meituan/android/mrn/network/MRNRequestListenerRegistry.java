package com.meituan.android.mrn.network;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Request listeners by channel: a listener registered for a channel hears every request of that
 * channel whose url starts with its prefix (an empty prefix matches every url).
 */
public final class MRNRequestListenerRegistry {

    private static final Map<String, List<Entry>> LISTENERS = new ConcurrentHashMap<>();

    private MRNRequestListenerRegistry() {
    }

    public static void register(String channel, String urlPrefix, MRNRequestListener listener) {
        if (listener == null) {
            return;
        }
        String key = channel == null ? "" : channel;
        List<Entry> entries;
        synchronized (LISTENERS) {
            entries = LISTENERS.get(key);
            if (entries == null) {
                entries = new CopyOnWriteArrayList<>();
                LISTENERS.put(key, entries);
            }
        }
        entries.add(new Entry(urlPrefix, listener));
    }

    /** The listeners of one request, in the order they were registered. */
    public static List<MRNRequestListener> getListeners(String channel, String url) {
        List<MRNRequestListener> result = new ArrayList<>();
        List<Entry> entries = LISTENERS.get(channel == null ? "" : channel);
        if (entries == null) {
            return result;
        }
        for (Entry entry : entries) {
            if (TextUtils.isEmpty(entry.urlPrefix) || (url != null && url.startsWith(entry.urlPrefix))) {
                result.add(entry.listener);
            }
        }
        return result;
    }

    private static final class Entry {
        final String urlPrefix;
        final MRNRequestListener listener;

        Entry(String urlPrefix, MRNRequestListener listener) {
            this.urlPrefix = urlPrefix;
            this.listener = listener;
        }
    }
}
