/*
 * Gives callers one shared Monitor2 and static factories for SpeedMeterTask builders. The monitor
 * is a MetricsMonitor built with a DefaultMonitorConfig on the first request and returned to every
 * later caller. The factories differ in the flag they pass, which decides which meter
 * SpeedMeterTask creates. Each method first asks PatchProxy whether a replacement is registered on
 * changeQuickRedirect; if one is, it returns that result and skips the body.
 */
package com.sankuai.wme.monitor;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MonitorManager2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String MODULE_NAME = "monitor";
    public static final String WEB_PRO_MONITOR_TAG = "WebProMonitor";

    public static volatile MonitorConfig config;
    /**
     * Volatile so that the double-checked creation in getInstance makes a fully built object
     * visible to other threads.
     */
    public static volatile Monitor2 instance;

    static {
        Paladin.record(-5956061701404782469L);
    }

    @MainThread
    public static Monitor2 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "46c2d2c1c70e2c2d4a07d846ca7c51fe", 4611686018427387904L)) {
            return (Monitor2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "46c2d2c1c70e2c2d4a07d846ca7c51fe");
        }
        // The outer check skips the lock once the monitor exists; the inner check, made under the
        // class lock, stops two threads that both saw null from building two monitors.
        if (instance == null) {
            synchronized (MonitorManager2.class) {
                if (instance == null) {
                    instance = new MetricsMonitor(createDefaultConfig());
                }
            }
        }
        return instance;
    }

    public static MonitorBuilder startTask(String taskName) {
        if (PatchProxy.isSupport(new Object[]{taskName}, null, changeQuickRedirect, true, "834ee2a12437e52e44d9af1b8a8ad7c4", 4611686018427387904L)) {
            return (MonitorBuilder) PatchProxy.accessDispatch(new Object[]{taskName}, null, changeQuickRedirect, true, "834ee2a12437e52e44d9af1b8a8ad7c4");
        }
        // false makes the SpeedMeterTask constructor build its meter with d.a; startSpeedTask
        // passes true and gets d.b.
        return new SpeedMeterTask(false, taskName);
    }

    public static MonitorBuilder startTaskAt(String taskName, long startTimestampMillisecond) {
        if (PatchProxy.isSupport(new Object[]{taskName, new Long(startTimestampMillisecond)}, null, changeQuickRedirect, true, "400a8455617c675168110c7f084d25be", 4611686018427387904L)) {
            return (MonitorBuilder) PatchProxy.accessDispatch(new Object[]{taskName, new Long(startTimestampMillisecond)}, null, changeQuickRedirect, true, "400a8455617c675168110c7f084d25be");
        }
        // Uses the same flag as startTask, but the caller's timestamp goes to the three-argument
        // constructor instead of the current elapsedRealtime value.
        return new SpeedMeterTask(false, taskName, startTimestampMillisecond);
    }

    public static MonitorBuilder startSpeedTask(@NonNull String taskName) {
        if (PatchProxy.isSupport(new Object[]{taskName}, null, changeQuickRedirect, true, "152cc870bcc85612af659517754de2b0", 4611686018427387904L)) {
            return (MonitorBuilder) PatchProxy.accessDispatch(new Object[]{taskName}, null, changeQuickRedirect, true, "152cc870bcc85612af659517754de2b0");
        }
        return new SpeedMeterTask(true, taskName);
    }

    @NonNull
    private static MonitorConfig createDefaultConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3254a7613fd082d5d3fc7d08e6c9fac4", 4611686018427387904L)) {
            return (MonitorConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3254a7613fd082d5d3fc7d08e6c9fac4");
        }
        // Makes a new config on each call, but getInstance calls it only while it creates the
        // singleton.
        return new DefaultMonitorConfig();
    }

}
