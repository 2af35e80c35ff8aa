package com.meituan.metrics.sampler.cpu;

import com.meituan.metrics.sampler.BaseSampler;

/**
 * Kind of event for one CPU usage sample; interceptors tell it apart by this type.
 */
public abstract class CpuSample extends BaseSampler {
}
