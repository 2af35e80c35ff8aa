/*
 * Captures a one-off reading of battery, heap, CPU, screen and lock state and flattens it into a
 * map for reporting. capture reads the sticky battery-changed broadcast, the Java runtime, a CPU
 * load monitor and the battery and keyguard services in one pass, and returns the snapshot even if
 * a step fails partway. Device capacity is read from a power profile and kept in a static cache,
 * while thermal and the pinned CPU figure are static fields that capture does not set. The private
 * checks judge a snapshot against fixed thresholds.
 */
package com.meituan.android.hades.monitor.battery.bean;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.monitor.battery.feature.CpuFeature;
import com.meituan.android.hades.monitor.battery.os.PowerProfile;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.metrics.sampler.cpu.MetricsCpuMonitor;

import java.util.HashMap;

public final class BatterySnapshot {

    static {
        Paladin.record(6826604614512854424L);
    }

    public int status;
    public int health;
    /**
     * Charge Level
     */
    public int level;
    /**
     * Battery Scale
     */
    public int scale;
    public int plugged;
    /**
     * VOLTAGE  mV
     */
    public int voltage;
    /**
     * TEMPERATURE  摄氏度
     */
    public double temperature;
    /**
     * CAPACITY
     */
    public double capacity;
    /**
     * 内存
     */
    public long maxMemory;
    public long totalMemory;
    public long freeMemory;
    /**
     * CPU
     */
    public double cpuPercent;
    /**
     * 温度
     */
    public static int thermal = -1;
    /**
     * 电流
     */
    public long currentNow;
    /**
     * 是否亮屏
     */
    public boolean isScreenOn;
    /**
     * 是否处于锁屏受限输入模式
     */
    public boolean inputMode;
    /**
     * 锁屏状态
     */
    public boolean locked;

    public static double cachedCapacity;
    public static final String CAPACITY_KEY = "battery.capacity";

    public static BatterySnapshot capture() {
        BatterySnapshot snapshot = new BatterySnapshot();
        try {
            Context context = ContextHolder.getContext();
            // Registering a null receiver for this sticky broadcast returns the last battery
            // intent without subscribing; if it is null every battery field, including capacity,
            // stays 0.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                snapshot.status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                snapshot.health = batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
                snapshot.level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                snapshot.scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                snapshot.plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                snapshot.voltage = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
                // The extra is in tenths of a degree, so 352 becomes 35.2; a missing extra gives
                // -1/10 = -0.1, which hasTemperature treats as no reading.
                snapshot.temperature = (double) batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10;
                snapshot.capacity = readCapacity(context);
            }
            snapshot.maxMemory = Runtime.getRuntime().maxMemory();
            snapshot.totalMemory = Runtime.getRuntime().totalMemory();
            snapshot.freeMemory = Runtime.getRuntime().freeMemory();
            snapshot.cpuPercent = MetricsCpuMonitor.getInstance().getCpuLoad();
            BatteryManager mBatteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            snapshot.currentNow = mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            snapshot.isScreenOn = DeviceProcessUtils.isScreenOn(context);
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            snapshot.inputMode = keyguardManager.inKeyguardRestrictedInputMode();
            // isDeviceLocked needs API 22, so on older versions locked stays false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                snapshot.locked = keyguardManager.isDeviceLocked();
            }
        } catch (Throwable e) {
            // Throwable is caught so any failing source still yields a snapshot; fields after the
            // failing step keep their defaults.
            HadesLogger.logInfo(e.toString());
        }

        return snapshot;
    }

    private boolean hasTemperature() {
        return temperature > 0;
    }

    private static double readCapacity(Context context) {
        // 0 also means not loaded yet. If the profile lacks the key or holds 0, PowerProfile.getInstance
        // runs again on every capture.
        if (cachedCapacity == 0) {
            try {
                PowerProfile.getInstance(context);
                HashMap<String, Double> values = PowerProfile.itemValues;
                // The key is checked before unboxing so a missing entry leaves the cache at 0
                // instead of throwing.
                if (values != null && values.get(CAPACITY_KEY) != null) {
                    cachedCapacity = values.get(CAPACITY_KEY).doubleValue();
                }
            } catch (Exception e) {
                HadesLogger.logInfo("get capacity exception.");
            }
        }
        return cachedCapacity;
    }

    public final HashMap<String, Object> toMap() {
        // status, health, scale and voltage are not exported, while thermal and pinCpuPercent are
        // static values shared by all snapshots.
        HashMap<String, Object> map = new HashMap<>();
        map.put("plugged", this.plugged);
        map.put("level", this.level);
        map.put("temperature", this.temperature);
        map.put("maxMemory", this.maxMemory);
        map.put("totalMemory", this.totalMemory);
        map.put("freeMemory", this.freeMemory);
        map.put("cpuPercent", this.cpuPercent);
        map.put("thermal", thermal);
        map.put("capacity", this.capacity);
        map.put("currentNow", this.currentNow);
        map.put("isScreenOn", this.isScreenOn);
        map.put("inputMode", this.inputMode);
        map.put("locked", this.locked);
        map.put("pinCpuPercent", CpuFeature.pinCpuPercent);
        return map;
    }

    /**
     * 电量低
     */
    private boolean isLowBattery() {
        // level is the raw EXTRA_LEVEL value, not divided by scale, and plugged 0 means no power
        // source; level 8 unplugged is low, level 8 on a charger is not.
        return level < 10 && plugged == 0;
    }

    /**
     * 限流状态
     */
    private boolean isThermalThrottled() {
        // Requires API 29 and thermal at 4 or more; with thermal at its initial -1 this is false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && thermal >= 4;
    }

    /**
     * CPU 占用是否高
     */
    private boolean isCpuHigh() {
        // cpuPercent is treated as a fraction: 0.85 counts as high, 0.8 itself does not.
        return Double.compare(cpuPercent, 0.8) > 0;
    }

    /**
     * 内存不足
     */
    private boolean isMemoryLow() {
        // These are heap figures of the Java runtime, not device RAM; both must be positive to
        // avoid dividing by zero, and 15 MB free of 100 MB gives 0.15, below 0.2, so memory is
        // low.
        return totalMemory > 0 && freeMemory > 0 && Double.compare((double) freeMemory / totalMemory, 0.2) < 0;
    }
}
