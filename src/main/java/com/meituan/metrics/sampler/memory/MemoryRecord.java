package com.meituan.metrics.sampler.memory;

import com.meituan.metrics.sampler.BaseSampler;

/**
 * Kind of event for one memory usage record; interceptors tell it apart by this type.
 */
public abstract class MemoryRecord extends BaseSampler {
}
