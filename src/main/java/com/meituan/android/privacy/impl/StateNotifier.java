package com.meituan.android.privacy.impl;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app's private-data access is switched on or off (for example when
 * the user accepts or withdraws the privacy agreement), so that caches of private data are read
 * again.
 */
public final class StateNotifier {

    public interface StateListener {
        void onStateChanged(boolean enable);
    }

    public static final CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<>();

    private StateNotifier() {
    }

    public static void register(StateListener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void notifyStateChanged(boolean enable) {
        for (StateListener listener : listeners) {
            listener.onStateChanged(enable);
        }
    }
}
