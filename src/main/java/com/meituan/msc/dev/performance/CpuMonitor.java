package com.meituan.msc.dev.performance;

import android.os.Process;
import android.os.SystemClock;

/**
 * CPU use of this process for the performance panel: the share (in percent of all cores) of CPU
 * time the process used since the previous call. The first call gives 0.
 */
public final class CpuMonitor {
    private static long lastCpuTime = -1;
    private static long lastWallTime = -1;

    private CpuMonitor() {
    }

    public static synchronized double getCpuUseRate() {
        long cpuTime = Process.getElapsedCpuTime();
        long wallTime = SystemClock.elapsedRealtime();
        double rate = 0;
        if (lastWallTime >= 0 && wallTime > lastWallTime) {
            rate = (cpuTime - lastCpuTime) * 100.0 / (wallTime - lastWallTime)
                    / Runtime.getRuntime().availableProcessors();
        }
        lastCpuTime = cpuTime;
        lastWallTime = wallTime;
        return rate;
    }
}
