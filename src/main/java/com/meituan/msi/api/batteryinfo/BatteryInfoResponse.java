/*
 * Battery state returned to callers: charge level, whether the device is charging, and whether
 * power-save mode is on.
 */
package com.meituan.msi.api.batteryinfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport()
public class BatteryInfoResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3569133345032297813L);
    }

    public int level; //设备电量
    public boolean isCharging; //是否正在充电中
    public boolean isLowPowerModeEnabled; //是否开启省电模式
}
