package com.meituan.msc.performance;

/**
 * Metric key names of the shadow (batch) recorder's 13 sample indexes, as OnlineRenderTrace's
 * renderRecorder keeps them: 0 the shadow commands, 12 the frames (FrameMonitor); the indexes
 * between are named by their number.
 */
public final class BatchKeyNames {

    public static final String[] KEYS = {
            "cmd", "b1", "b2", "b3", "b4", "b5", "b6", "b7", "b8", "b9", "b10", "b11", "fr"
    };

    private BatchKeyNames() {
    }
}
