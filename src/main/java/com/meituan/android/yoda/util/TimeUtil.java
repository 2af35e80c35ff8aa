package com.meituan.android.yoda.util;

import android.os.SystemClock;

/** Times one verification: start when it starts, getDuration for how long it has run (ms). */
public final class TimeUtil {

    private static long startTime = SystemClock.elapsedRealtime();

    private TimeUtil() {
    }

    public static void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public static long getDuration() {
        return SystemClock.elapsedRealtime() - startTime;
    }
}
