// Stand-in for the Arbiter hook library's LogCollector (com.sankuai.meituan.arbiter.hook, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.arbiter.hook;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects log entries made while an activity start is routed and hands them to the listener.
 * Here each entry is handed over as soon as it is added, as a map holding that one entry.
 */
public class LogCollector {
    private static final LogCollector INSTANCE = new LogCollector();
    private volatile LogListener logListener;

    /** Receives the log entries of a finished activity start. */
    public interface LogListener {
        void onExecStartActivityFinish(Map<String, Object> log);
    }

    public static LogCollector instance() {
        return INSTANCE;
    }

    public void setLogListener(LogListener listener) {
        this.logListener = listener;
    }

    public void addLogForExecStartActivity(String key, Object value) {
        LogListener listener = logListener;
        if (listener != null) {
            Map<String, Object> log = new HashMap<>();
            log.put(key, value);
            listener.onExecStartActivityFinish(log);
        }
    }
}
