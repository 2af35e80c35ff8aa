package com.sankuai.ehcore.module.core;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Finds the EH module that serves an activity; modules enter it when they are created.
 */
public final class ActivityFilter {
    private static final Map<Activity, EHCoreModule> MODULES = new WeakHashMap<>();

    private ActivityFilter() {
    }

    static synchronized void put(Activity activity, EHCoreModule module) {
        if (activity != null) {
            MODULES.put(activity, module);
        }
    }

    public static synchronized EHCoreModule findModule(Activity activity) {
        return activity == null ? null : MODULES.get(activity);
    }

    /** A page hosted as a tab inside a parent activity. */
    public static boolean isTabActivity(Activity activity) {
        return activity != null && activity.getParent() != null;
    }
}
