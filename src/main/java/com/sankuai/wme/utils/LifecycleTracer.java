package com.sankuai.wme.utils;

import android.util.Log;

/**
 * Logs a lifecycle step of a component (service, activity) under the caller's tag.
 */
public final class LifecycleTracer {

    public static void trace(String tag, Object component) {
        Log.d(tag, "lifecycle trace: " + (component == null ? "null" : component.getClass().getName() + "@" + Integer.toHexString(component.hashCode())));
    }
}
