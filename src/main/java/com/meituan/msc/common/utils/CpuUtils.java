package com.meituan.msc.common.utils;

import android.os.Process;
import android.os.SystemClock;

/**
 * This process's CPU use since the last refresh, for deciding whether background work should wait.
 */
public final class CpuUtils {

    private static long lastCpuTime = Process.getElapsedCpuTime();
    private static long lastWallTime = SystemClock.elapsedRealtime();

    private CpuUtils() {
    }

    /**
     * Starts a new measuring interval now.
     */
    public static synchronized void refresh() {
        lastCpuTime = Process.getElapsedCpuTime();
        lastWallTime = SystemClock.elapsedRealtime();
    }

    /**
     * CPU time this process used since the last refresh, in percent of the wall time passed (one
     * busy core is 100): 150 ms of CPU in 1000 ms gives 15. 0 when no time has passed.
     */
    public static synchronized double getCpuRate() {
        long wallTime = SystemClock.elapsedRealtime() - lastWallTime;
        if (wallTime <= 0) {
            return 0;
        }
        return (Process.getElapsedCpuTime() - lastCpuTime) * 100.0 / wallTime;
    }
}
