package com.meituan.msi.dispather;

import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;

/**
 * Sends events from native code to the front end of a container. A container implements the
 * two basic methods; the others build a {@link BroadcastEvent} and send it as JSON through
 * {@link #dispatch(EventType, String, String, BroadcastEvent)}.
 */
public interface EventDispatcher {

    /**
     * Sends one event: its type, name, the event serialised as JSON, and the event itself.
     */
    void dispatch(EventType eventType, String eventName, String eventJson, BroadcastEvent event);

    /**
     * Sends an event meant for the container itself rather than the page script.
     */
    void dispatchInner(String eventName, String data);

    default void dispatch(BroadcastEvent event) {
        dispatch(event.eventType, event.name, EventJson.toJson(event), event);
    }

    default void broadcast(BroadcastEvent event) {
        dispatch(event);
    }

    default void dispatch(String eventName, Object data) {
        dispatch(new BroadcastEvent(eventName, data));
    }

    default void dispatchEvent(String eventName, Object data) {
        dispatch(new BroadcastEvent(eventName, data));
    }

    default void dispatchEvent(String scope, String eventName, Object data) {
        dispatch(new BroadcastEvent(eventName, scope, data));
    }
}
