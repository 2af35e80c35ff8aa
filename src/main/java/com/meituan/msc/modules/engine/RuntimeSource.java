package com.meituan.msc.modules.engine;

/**
 * Where a runtime came from when an app was launched on it.
 */
public enum RuntimeSource {
    /** Created for the launch. */
    NEW,
    /** A runtime kept alive after its app left, reused. */
    KEEP_ALIVE,
    /** A runtime preloaded with the base package only. */
    BASE_PRELOAD,
    /** A runtime preloaded with an app's business package. */
    BIZ_PRELOAD;

    /**
     * The name reports and the debug panel use: "new", "keepAlive", "basePreload", "bizPreload";
     * "unknown" for null.
     */
    public static String toReportString(RuntimeSource source) {
        if (source == null) {
            return "unknown";
        }
        switch (source) {
            case NEW:
                return "new";
            case KEEP_ALIVE:
                return "keepAlive";
            case BASE_PRELOAD:
                return "basePreload";
            case BIZ_PRELOAD:
                return "bizPreload";
            default:
                return "unknown";
        }
    }
}
