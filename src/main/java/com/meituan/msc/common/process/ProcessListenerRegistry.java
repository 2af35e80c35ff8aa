package com.meituan.msc.common.process;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners that want to hear when an MSC process dies, and tells whether an MSC process
 * is up to answer calls.
 */
public final class ProcessListenerRegistry {

    public interface ProcessDieListener {
        void onProcessDie(MSCProcess process);
    }

    private static final CopyOnWriteArrayList<ProcessDieListener> LISTENERS = new CopyOnWriteArrayList<>();

    private ProcessListenerRegistry() {
    }

    public static void addProcessDieListener(ProcessDieListener listener) {
        if (listener != null) {
            LISTENERS.addIfAbsent(listener);
        }
    }

    public static void removeProcessDieListener(ProcessDieListener listener) {
        LISTENERS.remove(listener);
    }

    /**
     * Whether the MSC process of that name is running, and so registered to answer calls.
     */
    public static boolean isProcessRegistered(String processName) {
        MSCProcess process = MSCProcess.getProcessByName(processName);
        if (process == null) {
            return false;
        }
        if (TextUtils.equals(processName, MSCProcess.getCurrentProcessName())) {
            return true;
        }
        Map<MSCProcess, MSCProcess.ProcessState> states = MSCProcess.checkAllProcessStates();
        return states.get(process) == MSCProcess.ProcessState.RUNNING;
    }
}
