package com.meituan.android.mrn.event;

import com.facebook.react.bridge.ReactContext;
import com.meituan.android.mrn.utils.event.EventSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide registry of MRN event listeners (container listeners and the like), kept in the
 * order they were added. Listeners added with an event hear only that event of that React
 * context; those added without one hear every context.
 */
public final class MRNEventEmitter {

    public static final MRNEventEmitter INSTANCE = new MRNEventEmitter();

    public final List<EventSource> listeners = new CopyOnWriteArrayList<>();

    public final ConcurrentHashMap<Event, List<EventSource>> eventListeners = new ConcurrentHashMap<>();

    private MRNEventEmitter() {
    }

    /** The event of the given group (a listener's getEventGroup) sent by one React context. */
    public static Event getEvent(ReactContext context, String group) {
        return new Event(context, group);
    }

    public void addListener(EventSource listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public synchronized void addListener(Event event, EventSource listener) {
        if (event == null || listener == null) {
            return;
        }
        List<EventSource> list = eventListeners.get(event);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            List<EventSource> old = eventListeners.putIfAbsent(event, list);
            if (old != null) {
                list = old;
            }
        }
        list.add(listener);
    }

    public synchronized void removeListener(Event event, EventSource listener) {
        if (event == null) {
            return;
        }
        List<EventSource> list = eventListeners.get(event);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                eventListeners.remove(event);
            }
        }
    }

    /**
     * The listeners of one event: those added for it, then those added without an event whose
     * group is the event's group.
     */
    public List<EventSource> getListeners(Event event) {
        List<EventSource> result = new ArrayList<>();
        List<EventSource> list = eventListeners.get(event);
        if (list != null) {
            result.addAll(list);
        }
        for (EventSource listener : listeners) {
            if (event.group != null && event.group.equals(listener.getEventGroup())) {
                result.add(listener);
            }
        }
        return result;
    }

    /** An event group of one React context; equal for the same context and group. */
    public static final class Event {
        public final ReactContext context;
        public final String group;

        public Event(ReactContext context, String group) {
            this.context = context;
            this.group = group;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Event)) {
                return false;
            }
            Event other = (Event) o;
            return context == other.context && (group == null ? other.group == null : group.equals(other.group));
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(context) * 31 + (group == null ? 0 : group.hashCode());
        }
    }
}
