package com.meituan.msc.performance.hitchframe;

/**
 * The render thread a FrameMonitor watches.
 */
public enum ThreadType {
    UI_THREAD,
    JS_THREAD,
    SHADOW_THREAD
}
