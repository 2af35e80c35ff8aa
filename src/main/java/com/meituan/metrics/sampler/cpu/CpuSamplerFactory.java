package com.meituan.metrics.sampler.cpu;

import android.os.Process;
import android.os.SystemClock;

/**
 * Creates the CPU sampler: process CPU time (Process.getElapsedCpuTime) against wall time between
 * two samples, shared over the available cores. This works on every API level, as it needs no
 * /proc/stat access.
 */
public final class CpuSamplerFactory {

    private CpuSamplerFactory() {
    }

    public static CpuSampler createSampler() {
        return new CpuSampler() {
            private long lastCpuMs = -1;
            private long lastWallMs = -1;

            @Override
            public synchronized double sample() {
                long cpuMs = Process.getElapsedCpuTime();
                long wallMs = SystemClock.elapsedRealtime();
                double usage = -1;
                if (lastWallMs >= 0 && wallMs > lastWallMs) {
                    int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
                    usage = (cpuMs - lastCpuMs) * 100.0 / ((wallMs - lastWallMs) * cores);
                }
                lastCpuMs = cpuMs;
                lastWallMs = wallMs;
                return usage;
            }
        };
    }
}
