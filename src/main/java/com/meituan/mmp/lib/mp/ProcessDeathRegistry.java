package com.meituan.mmp.lib.mp;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners that want to hear when an MMP process dies.
 */
public final class ProcessDeathRegistry {

    public interface ProcessDieListener {
        void onProcessDie(MMPProcess process);
    }

    private static final CopyOnWriteArrayList<ProcessDieListener> LISTENERS = new CopyOnWriteArrayList<>();

    private ProcessDeathRegistry() {
    }

    public static void register(ProcessDieListener listener) {
        if (listener != null) {
            LISTENERS.addIfAbsent(listener);
        }
    }

    public static void unregister(ProcessDieListener listener) {
        LISTENERS.remove(listener);
    }
}
