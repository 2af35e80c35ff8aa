package com.meituan.mtwebkit.internal;

/**
 * Remote settings of the web view kernel. No config has been received in this build, so the defaults apply.
 */
public final class MTWebViewConfigManager {

    /** Share of events reported, out of 10000; none until a config sets it. */
    private static volatile int sampleRate = 0;

    private MTWebViewConfigManager() {
    }

    public static int getSampleRate() {
        return sampleRate;
    }
}
