package com.sankuai.xm.monitor;

import com.sankuai.xm.monitor.elephant.ElephantMonitorService;
import com.sankuai.xm.monitor.elephant.LogReportException;

import java.util.HashMap;
import java.util.Map;

/**
 * Static entry for the SDK's monitor events; each one goes to ElephantMonitorService.logEvent.
 * Before ElephantMonitorService.create has run there is no service and the event is dropped.
 */
public final class MonitorSDKUtils {

    private MonitorSDKUtils() {
    }

    public static void logEvent(String name) {
        logEvent(name, new HashMap<String, Object>());
    }

    /**
     * An event with the single property key = value.
     */
    public static void logEvent(String name, String key, Object value) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(key, value);
        logEvent(name, properties);
    }

    public static void logEvent(String name, Map<String, Object> properties) {
        try {
            ElephantMonitorService.getInstance().logEvent(name, properties);
        } catch (LogReportException e) {
            // Not created yet: the event is dropped.
        }
    }

    /**
     * Traffic events are logged like any other event.
     */
    public static void logTrafficEvent(String name, Map<String, Object> properties) {
        logEvent(name, properties);
    }
}
