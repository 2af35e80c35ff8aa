package com.meituan.android.common.statistics.dispatcher;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands written statistics events to the subscribers whose filter takes them.
 */
public final class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    private final Map<IEventCallback, FilterConfig> subscribers = new ConcurrentHashMap<>();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    /**
     * Subscribing the same callback again replaces its filter.
     */
    public void subscribeData(FilterConfig filterConfig, IEventCallback callback) {
        if (filterConfig == null || callback == null) {
            return;
        }
        subscribers.put(callback, filterConfig);
    }

    /**
     * channelName and pageInfoKey say where the event was written (either may be null); a
     * subscriber that throws does not stop the others.
     */
    public void dispatchData(String channelName, String pageInfoKey, JSONObject event) {
        if (event == null) {
            return;
        }
        for (Map.Entry<IEventCallback, FilterConfig> entry : subscribers.entrySet()) {
            if (!entry.getValue().accepts(event)) {
                continue;
            }
            try {
                entry.getKey().onEvent(event);
            } catch (Throwable ignored) {
                // one broken subscriber must not keep the event from the rest
            }
        }
    }
}
