package com.sankuai.waimai.alita.core.event.autorunner;

import com.sankuai.waimai.alita.core.jsexecutor.AlitaJSValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Auto-run bundles of one business and the observers waiting for their results. */
public class AlitaAutoRunManager {

    /** Told the result of an auto-run bundle. */
    public static class AutoRunStateObserver {
        public void onAutoRunResult(String key, String extra, AlitaJSValue value) {
        }
    }

    public final String bizName;
    private final Map<String, List<AutoRunStateObserver>> observers = new HashMap<>();

    public AlitaAutoRunManager(String bizName) {
        this.bizName = bizName;
    }

    public synchronized void addAutoRunStateObserver(String bundleKey, AutoRunStateObserver observer) {
        List<AutoRunStateObserver> list = observers.get(bundleKey);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(bundleKey, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }
}
