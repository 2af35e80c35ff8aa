package com.meituan.msc.modules.engine;

/**
 * Why a runtime (EngineContext) is destroyed; reported with the destroy.
 */
public enum RuntimeDestroyReason {
    RETRY_WHEN_LOAD_ERROR,
    CLOSE_WHEN_LOAD_ERROR,
    BASE_PACKAGE_ON_RELOAD,
    MMP_ROUTER_ROLLBACK;

    /** The reason as reported: its name, or "unknown" for none. */
    public static String toString(RuntimeDestroyReason reason) {
        return reason != null ? reason.name() : "unknown";
    }
}
