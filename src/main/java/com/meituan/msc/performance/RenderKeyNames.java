package com.meituan.msc.performance;

/**
 * Metric key names of the UI update recorder's 11 sample indexes, as OnlineRenderTrace's
 * updateRecorder keeps them: 1 the created views, 10 the frames (FrameMonitor); the other indexes
 * are named by their number.
 */
public final class RenderKeyNames {

    public static final String[] KEYS = {
            "r0", "cv", "r2", "r3", "r4", "r5", "r6", "r7", "r8", "r9", "fr"
    };

    private RenderKeyNames() {
    }
}
