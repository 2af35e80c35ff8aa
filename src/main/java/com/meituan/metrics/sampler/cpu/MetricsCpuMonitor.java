package com.meituan.metrics.sampler.cpu;

/**
 * The process-wide CPU monitor: one sampler shared by everyone asking for the CPU load.
 */
public final class MetricsCpuMonitor {
    private static final MetricsCpuMonitor INSTANCE = new MetricsCpuMonitor();

    private final CpuSampler sampler = CpuSamplerFactory.createSampler();

    private MetricsCpuMonitor() {
    }

    public static MetricsCpuMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * This process's CPU load in percent since the previous call (of all cores together); -1 on
     * the first call.
     */
    public double getCpuLoad() {
        return sampler.sample();
    }
}
