package com.meituan.metrics.speedmeter;

import com.meituan.metrics.model.MetricsEvent;

/**
 * Kind of event for a speed meter (page or launch timing) sample; interceptors tell it apart by
 * this type.
 */
public abstract class SpeedMeterSample extends MetricsEvent {
}
