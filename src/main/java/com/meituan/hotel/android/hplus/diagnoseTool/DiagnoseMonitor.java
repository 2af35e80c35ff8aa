package com.meituan.hotel.android.hplus.diagnoseTool;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the diagnose panels that the collected diagnose data changed, so they redraw.
 */
public class DiagnoseMonitor {

    public interface Listener {
        void onDiagnoseDataChanged();
    }

    private static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(Listener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static void notifyChanged() {
        for (Listener listener : listeners) {
            listener.onDiagnoseDataChanged();
        }
    }
}
