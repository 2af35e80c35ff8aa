package com.meituan.android.pin.bosswifi.spi;

import java.util.Map;

/**
 * Event tracking for the boss-wifi module. Loaded through ServiceLoader.
 */
public interface ITrackerSpi {
    void log(String event, Map<String, Object> map);

    void log(String event);
}
