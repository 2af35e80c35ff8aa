package com.meituan.msc.modules.page.render.rn;

/**
 * Frame-rate monitoring settings: when a frame gap counts as jank, how long after a frame the
 * stack sampling starts, and how many stack frames each sample keeps.
 */
public final class MSCFpsHornConfig {

    /** A gap between two frames longer than this (in nanoseconds) is jank: 50 ms. */
    public static final long DEFAULT_JANK_THRESHOLD_NANOS = 50_000_000L;
    /** Stack sampling starts this many milliseconds after a frame: two 60 Hz frames. */
    public static final long DEFAULT_SAMPLE_DELAY_MS = 32L;
    public static final int DEFAULT_STACK_DEPTH = 20;

    private static final MSCFpsHornConfig INSTANCE = new MSCFpsHornConfig();

    private MSCFpsHornConfig() {
    }

    public static MSCFpsHornConfig getInstance() {
        return INSTANCE;
    }

    public long getJankThreshold() {
        return DEFAULT_JANK_THRESHOLD_NANOS;
    }

    public long getSampleDelay() {
        return DEFAULT_SAMPLE_DELAY_MS;
    }

    public int getStackDepth() {
        return DEFAULT_STACK_DEPTH;
    }
}
