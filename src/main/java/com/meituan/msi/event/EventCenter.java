package com.meituan.msi.event;

import android.content.Context;

import com.google.gson.JsonObject;
import com.meituan.msi.util.MainThreadPoster;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide bus for events published through {@link com.meituan.msi.MsiEvents}. An event is
 * addressed by two names (the event and its channel, in the order the caller uses for both
 * publishing and listening); listeners get it on the main thread. A sticky event is kept and
 * handed to listeners that register later, until another event of the same address replaces it.
 */
public final class EventCenter {

    private static final EventCenter INSTANCE = new EventCenter();

    /**
     * Robust patch hook, as on the other classes callers patch through.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Listeners that get every published event, whatever its address.
     */
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    private final ConcurrentHashMap<String, List<EventListener>> subscribers = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> stickyEvents = new ConcurrentHashMap<>();

    private EventCenter() {
    }

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    /**
     * The same bus; the context is not needed.
     */
    public static EventCenter getInstance(Context context) {
        return INSTANCE;
    }

    private static String key(String first, String second) {
        return first + '\u0000' + second;
    }

    public void publish(final String first, final String second, final JsonObject data, boolean sticky) {
        String key = key(first, second);
        if (sticky) {
            stickyEvents.put(key, data == null ? new JsonObject() : data);
        } else {
            stickyEvents.remove(key);
        }
        for (EventListener listener : listeners) {
            deliver(listener, first, second, data);
        }
        List<EventListener> targets = subscribers.get(key);
        if (targets == null) {
            return;
        }
        for (EventListener listener : targets) {
            deliver(listener, first, second, data);
        }
    }

    /**
     * @return false when the listener was registered for that address already
     */
    public boolean register(String first, String second, EventListener listener) {
        if (listener == null) {
            return false;
        }
        String key = key(first, second);
        List<EventListener> targets = subscribers.get(key);
        if (targets == null) {
            targets = new CopyOnWriteArrayList<>();
            List<EventListener> existing = subscribers.putIfAbsent(key, targets);
            if (existing != null) {
                targets = existing;
            }
        }
        if (targets.contains(listener)) {
            return false;
        }
        targets.add(listener);
        JsonObject sticky = stickyEvents.get(key);
        if (sticky != null) {
            deliver(listener, first, second, sticky);
        }
        return true;
    }

    public void unregister(String first, String second, EventListener listener) {
        List<EventListener> targets = subscribers.get(key(first, second));
        if (targets != null) {
            targets.remove(listener);
        }
    }

    private static void deliver(final EventListener listener, final String first, final String second, final JsonObject data) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(first, second, data, null);
            }
        });
    }
}
