package com.sankuai.waimai.alita.core.event.autorunner;

import java.util.HashMap;
import java.util.Map;

/** Holds one AlitaAutoRunManager per business name. */
public final class AlitaAutoRunCenter {
    private static final AlitaAutoRunCenter INSTANCE = new AlitaAutoRunCenter();

    private final Map<String, AlitaAutoRunManager> managers = new HashMap<>();

    public static AlitaAutoRunCenter getInstance() {
        return INSTANCE;
    }

    public synchronized AlitaAutoRunManager getAutoRunManager(String bizName) {
        AlitaAutoRunManager manager = managers.get(bizName);
        if (manager == null) {
            manager = new AlitaAutoRunManager(bizName);
            managers.put(bizName, manager);
        }
        return manager;
    }
}
