package com.sankuai.meituan.retrofit2.ext;

/**
 * The switch for reporting the color tags of requests, set from the remote network config.
 */
public final class ColorTagReporter {
    private static volatile boolean enabled;

    private ColorTagReporter() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
