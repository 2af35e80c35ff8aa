package com.meituan.metrics.traffic;

import com.meituan.metrics.model.MetricsEvent;

/**
 * Kind of event for a traffic sample; interceptors tell it apart by this type.
 */
public abstract class TrafficSample extends MetricsEvent {
}
