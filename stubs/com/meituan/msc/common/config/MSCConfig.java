// Stand-in for the MSC engine's MSCConfig (outside SDK absent from the tree; not the original): only the members callers use.
package com.meituan.msc.common.config;

/**
 * MSC settings the host reads at start-up.
 */
public final class MSCConfig {

    private MSCConfig() {
    }

    /**
     * How many times a system permission may be denied before MSC stops asking; the engine's
     * default, as PermissionModule.defaultMaxDenyCount starts with.
     */
    public static int h() {
        return 3;
    }

    /**
     * Milliseconds after which a still-running launch task counts as timed out.
     */
    public static long getLoadTaskTimeout() {
        return 10000;
    }

    /**
     * Milliseconds a runtime is kept alive after its app left.
     */
    public static long getKeepAliveMaxTime() {
        return 5 * 60 * 1000;
    }

    /**
     * How many cached load error codes of an app are reported at most.
     */
    public static int getLoadErrorCodeMaxCount() {
        return 10;
    }
}
