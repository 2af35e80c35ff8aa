package com.meituan.msc.modules.reporter.preformance;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

/**
 * Start time of the app process on the System.currentTimeMillis() clock.
 */
public final class ProcessTimeUtils {
    /**
     * Before API 24 the process start is unknown; the time this class was loaded stands in.
     */
    private static final long LOAD_TIME = System.currentTimeMillis();

    private ProcessTimeUtils() {
    }

    public static long getProcessStartTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
        }
        return LOAD_TIME;
    }

    public static long getTimeSinceProcessStart() {
        return System.currentTimeMillis() - getProcessStartTime();
    }
}
