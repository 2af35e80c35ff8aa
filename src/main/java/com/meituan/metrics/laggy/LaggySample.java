package com.meituan.metrics.laggy;

import com.meituan.metrics.model.MetricsEvent;

/**
 * Kind of event for a lag (jank) sample; interceptors tell it apart by this type.
 */
public abstract class LaggySample extends MetricsEvent {
}
