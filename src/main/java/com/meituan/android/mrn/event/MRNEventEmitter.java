package com.meituan.android.mrn.event;

import com.meituan.android.mrn.utils.event.EventSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide registry of MRN event listeners (container listeners and the like), kept in the
 * order they were added.
 */
public final class MRNEventEmitter {

    public static final MRNEventEmitter INSTANCE = new MRNEventEmitter();

    public final List<EventSource> listeners = new CopyOnWriteArrayList<>();

    private MRNEventEmitter() {
    }

    public void addListener(EventSource listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
