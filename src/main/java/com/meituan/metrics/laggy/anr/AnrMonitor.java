package com.meituan.metrics.laggy.anr;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners told about ANRs. No ANR watchdog runs in this build, so ANRs only reach the
 * listeners through onAnr.
 */
public final class AnrMonitor {

    public interface AnrListener {
        void onAnr(long anrTime);
    }

    private static final AnrMonitor INSTANCE = new AnrMonitor();

    private final CopyOnWriteArrayList<AnrListener> listeners = new CopyOnWriteArrayList<>();

    public static AnrMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * A listener added twice is told once.
     */
    public void addListener(AnrListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(AnrListener listener) {
        listeners.remove(listener);
    }

    public void onAnr(long anrTime) {
        for (AnrListener listener : listeners) {
            listener.onAnr(anrTime);
        }
    }
}
