// Stand-in for the MSC engine's MSCConfig (outside SDK absent from the tree; not the original): only the member the app calls.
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
}
