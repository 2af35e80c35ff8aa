package com.meituan.msi.api.batteryinfo;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Data of the onBatteryInfoChange event: whether power-save mode is on.
 */
@MsiSupport
public class BatteryInfoChangeEvent {
    public boolean isLowPowerModeEnabled;
}
