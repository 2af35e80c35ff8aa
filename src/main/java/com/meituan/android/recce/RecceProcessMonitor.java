package com.meituan.android.recce;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records how far one Recce page got through its start-up steps and whether each step
 * succeeded. getProcessStatus gives the recorded steps in order as "step:status" pairs joined by
 * ",", for reports.
 */
public class RecceProcessMonitor {

    public enum Process {
        RECCE_RUN_START,
        RECCE_FOUNDATION_START,
        RECCE_SO_START,
        RECCE_SO_END,
        RECCE_BUNDLE_START,
        RECCE_BUNDLE_END,
        RECCE_FOUNDATION_END,
        RECCE_BIZ_START,
        RECCE_WASM_START,
        RECCE_WASM_END,
        RECCE_BIZ_END,
        RECCE_RUN_END,
        RECCE_SHOW,
        RECCE_RUN_DESTROY
    }

    public enum ProcessStatus {
        SUCCESS,
        FAIL
    }

    private final Map<Process, ProcessStatus> statuses = new LinkedHashMap<>();

    public synchronized void record(Process process, ProcessStatus status) {
        statuses.put(process, status);
    }

    public synchronized String getProcessStatus() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<Process, ProcessStatus> entry : statuses.entrySet()) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(entry.getKey().name().toLowerCase()).append(':').append(entry.getValue().name().toLowerCase());
        }
        return builder.toString();
    }
}
