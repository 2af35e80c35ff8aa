package com.meituan.android.privacy.impl;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when private data handed out before has become invalid (true) or valid
 * again (false), for example when location access was withdrawn.
 */
public final class PrivacyStateNotifier {

    public interface Listener {
        void onChanged(boolean isInvalid);
    }

    public static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private PrivacyStateNotifier() {
    }

    public static void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void notifyChanged(boolean isInvalid) {
        for (Listener listener : listeners) {
            listener.onChanged(isInvalid);
        }
    }
}
