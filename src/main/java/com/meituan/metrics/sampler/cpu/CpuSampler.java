package com.meituan.metrics.sampler.cpu;

/**
 * Samples this process's CPU usage: sample() gives the percent used since the previous sample
 * (of all cores together), or -1 before the first interval.
 */
public interface CpuSampler {
    double sample();
}
