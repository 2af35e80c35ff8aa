package com.meituan.metrics.traffic.listener;

/**
 * Common type of the traffic listeners that TrafficListenerRegistry files by the sub-interfaces
 * each one implements.
 */
public interface TrafficListener {
}
