package com.meituan.msc.common.framework;

import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;

/**
 * The app in front: the app of the runtime whose container started last.
 */
public final class AppInfo2 {

    private AppInfo2() {
    }

    /** The app id of the runtime in front, or null when no container has started one. */
    public static String getCurrent() {
        EngineContext runtime = ActiveRuntimeHolder.getActiveRuntime();
        return runtime != null ? runtime.getAppId() : null;
    }
}
