package com.meituan.mmp.lib.utils;

import com.meituan.mmp.lib.trace.TraceLogger;

/** Short debug log of the MMP container, written through TraceLogger under the "MMP" tag. */
public final class LogUtils2 {
    private static final String TAG = "MMP";

    private LogUtils2() {
    }

    public static void log(String message) {
        TraceLogger.d(TAG, message);
    }
}
