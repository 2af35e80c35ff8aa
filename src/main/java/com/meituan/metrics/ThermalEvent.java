package com.meituan.metrics;

import java.util.Map;

/** Listener registered through ThermalBridge; called with the name of a thermal event. */
public interface ThermalEvent {
    Map<String, Object> onEvent(String event);
}
