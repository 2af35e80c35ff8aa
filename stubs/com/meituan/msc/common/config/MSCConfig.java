// Stand-in for the MSC engine's MSCConfig (outside SDK absent from the tree; not the original): only the members callers use.
package com.meituan.msc.common.config;

import java.util.Collections;
import java.util.Map;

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

    /**
     * Whether the launch path comes from PathCheckTask (checked against the packages) instead of
     * SetLaunchPathTask; off unless configured.
     */
    public static boolean isPathCheckEnabled() {
        return false;
    }

    /**
     * The same path-check switch, as the service pre-init task reads it.
     */
    public static boolean enablePathCheckTask() {
        return isPathCheckEnabled();
    }

    /**
     * The same path-check switch, as the resource-ready and data-prefetch tasks read it.
     */
    public static boolean usePathCheckTask() {
        return isPathCheckEnabled();
    }

    /**
     * Whether SetLaunchPathTask's launch path fix (default path and sub-package choice) is on.
     */
    public static boolean isLaunchPathFixEnabled() {
        return false;
    }

    /**
     * Whether routing MMP links to MSC through the backup route map is rolled back.
     */
    public static boolean needRollbackRouteBackup() {
        return false;
    }

    /**
     * The configured MMP app id to MSC app id routes; none unless configured.
     */
    public static Map<String, String> getMmpRouteMap() {
        return Collections.emptyMap();
    }

    /**
     * Whether native widgets may be drawn in the WebView's own layer.
     */
    public static boolean enableSameLayer() {
        return false;
    }

    /**
     * Alpha (0 clear to 255 black) of the mask a pushed page gets once its transition ends.
     */
    public static int getPageMaskAlpha() {
        return 0;
    }

    /**
     * Alpha (0 clear to 255 black) of the shade around a half page.
     */
    public static int getHalfPageShadowAlpha() {
        return 127;
    }

    /**
     * Milliseconds a half page takes to slide out and its shade to fade.
     */
    public static long getHalfPageAnimationDuration() {
        return 300;
    }
}
