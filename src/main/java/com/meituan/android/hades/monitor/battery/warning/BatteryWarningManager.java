package com.meituan.android.hades.monitor.battery.warning;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the battery warning collectors.
 */
public final class BatteryWarningManager {

    public static final BatteryWarningManager INSTANCE = new BatteryWarningManager();

    public final List<BatteryWarning> warnings = new CopyOnWriteArrayList<>();

    private BatteryWarningManager() {
        warnings.add(new AlarmMonitor());
    }

    public static BatteryWarningManager getInstance() {
        return INSTANCE;
    }
}
