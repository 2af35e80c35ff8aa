package com.meituan.metrics.traffic.trace;

/**
 * Common type of the (deprecated) trace listeners; TrafficListenerRegistry keeps only those that
 * are also LegacyTrafficListener.
 */
public interface TraceEvent {
}
