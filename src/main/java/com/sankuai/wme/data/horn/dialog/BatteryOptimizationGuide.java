/*
 * Decides whether a power-related guide should appear by asking PowerManager for the current
 * device state: id powerSaveId shows when power-save mode is on, id batteryOptimizationId shows
 * when the app is not exempt from battery optimization, and any other id never shows.
 */
package com.sankuai.wme.data.horn.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

/**
 * 电量优化、省电模式引导
 */
public final class BatteryOptimizationGuide extends GuideAction {
    static {
        Paladin.record(4156466212494806773L);
    }

    public static final int powerSaveId = 0x01;
    public static final int batteryOptimizationId = 0x02;

    @Override
    public final boolean shouldShow(GuideData guideData, Activity activity) {
        // The defaults mean no guide is needed, so an older API level, a missing PowerManager or
        // an exception before a query leaves the matching guide hidden.
        boolean isIgnoringBattery = true;
        boolean isPowerSaveMode = false;
        PowerManager powerManager = (PowerManager) AppEnv.getAppContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // 是否加入电池白名单
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // isIgnoringBatteryOptimizations exists only from API 23, so lower versions
                    // keep the default of true and the optimization guide stays hidden.
                    boolean result = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
                    isIgnoringBattery = result;
                }

                // 是否开启省电模式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    boolean result = powerManager.isPowerSaveMode();
                    isPowerSaveMode = result;
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        if (guideData.id == BatteryOptimizationGuide.powerSaveId) {
            return isPowerSaveMode;
        } else if (guideData.id == BatteryOptimizationGuide.batteryOptimizationId) {
            return !isIgnoringBattery;
        }
        return false;
    }
}
