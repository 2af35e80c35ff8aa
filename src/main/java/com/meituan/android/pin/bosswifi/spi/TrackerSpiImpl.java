/*
 * Passes the SDK's tracking events to BossWifiTracker.reportLog, with or without a parameter map;
 * neither overload alters the event or map.
 */
package com.meituan.android.pin.bosswifi.spi;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.tracker.BossWifiTracker;

import java.util.Map;

public class TrackerSpiImpl implements ITrackerSpi {

    static {
        Paladin.record(4200140665390976335L);
    }

    @Override
    public void log(String event, Map<String, Object> map) {
        BossWifiTracker.reportLog(event, map);
    }

    @Override
    public void log(String event) {
        BossWifiTracker.reportLog(event);
    }
}
