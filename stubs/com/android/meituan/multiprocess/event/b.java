// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bus of one event class: a(listener) registers a listener for the events of that class, b(listener)
 * removes it. Listeners are called on the publishing thread.
 */
public final class b<T> {

    private static final Map<Class<?>, List<c<?>>> LISTENERS = new ConcurrentHashMap<>();

    private final List<c<?>> listeners;

    public b(Class<? extends IPCEvent<T>> eventClass) {
        List<c<?>> list = LISTENERS.get(eventClass);
        if (list == null) {
            LISTENERS.putIfAbsent(eventClass, new CopyOnWriteArrayList<c<?>>());
            list = LISTENERS.get(eventClass);
        }
        listeners = list;
    }

    public void a(c<T> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void b(c<T> listener) {
        listeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    static void deliver(Class<?> eventClass, String channel, Object data) {
        List<c<?>> list = LISTENERS.get(eventClass);
        if (list == null) {
            return;
        }
        for (c<?> listener : list) {
            ((c<Object>) listener).a(channel, data);
        }
    }
}
