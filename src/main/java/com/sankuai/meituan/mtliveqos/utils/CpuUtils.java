package com.sankuai.meituan.mtliveqos.utils;

import com.meituan.metrics.sampler.cpu.CpuSampler;
import com.meituan.metrics.sampler.cpu.CpuSamplerFactory;

/**
 * CPU usage for the live QoS reports, in percent, measured by the shared metrics CPU sampler
 * between two measurements (-1 before the first interval). The process's CPU time is the only
 * source, so the system figure is the last value measured for the app.
 */
public final class CpuUtils {

    private static final CpuSampler SAMPLER = CpuSamplerFactory.createSampler();
    private static volatile float lastUsage = -1;

    private CpuUtils() {
    }

    public static float getAppCpuUsage() {
        lastUsage = (float) SAMPLER.sample();
        return lastUsage;
    }

    public static float getSystemCpuUsage() {
        return lastUsage;
    }

    public static float getCpuUsage() {
        return getAppCpuUsage();
    }
}
