package com.sankuai.waimai.mach.manager_new;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The last state set for each bundle version (name@version); 1 once the disk manager deletes it. */
public final class BundleStateRecorder {
    private static final BundleStateRecorder INSTANCE = new BundleStateRecorder();

    private final Map<String, Integer> states = new ConcurrentHashMap<>();

    public static BundleStateRecorder getInstance() {
        return INSTANCE;
    }

    public void updateState(String nameAndVersion, int state) {
        if (nameAndVersion != null) {
            states.put(nameAndVersion, state);
        }
    }
}
