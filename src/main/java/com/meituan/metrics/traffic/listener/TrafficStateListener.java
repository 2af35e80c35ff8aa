package com.meituan.metrics.traffic.listener;

/**
 * Traffic listener kind kept in TrafficListenerRegistry.trafficListeners.
 */
public interface TrafficStateListener extends TrafficListener {
}
