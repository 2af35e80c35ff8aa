/*
 * Sends battery monitoring results out through two channels. Each method logs a tagged line with
 * HadesLogger, then reports the same data with HadesReporter and with ReportHelper.reportMonitor
 * under the battery_monitor module. reportBgCpuTime sends whenever it runs, and reportCpuException
 * does so unless the text is empty. reportPowerCost sends only when the batch-pull config is
 * present and its battery monitor flag is on.
 */
package com.meituan.android.hades.monitor.battery.report;

import android.text.TextUtils;

import com.meituan.android.hades.config.ConfigStorageHelper;
import com.meituan.android.hades.impl.model.PinBaseCommonConfigData;
import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.ReportHelper;
import com.meituan.android.hades.monitor.battery.utils.BatteryLogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class BatteryReportUtils {
    public static final String LOG_TAG = "Pin-Battery BatteryReportUtils";
    public static final String MODULE_NAME = "battery_monitor";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5796972905490802016L);
    }

    /**
     * 后台CPU耗时上报
     */
    public static void reportBgCpuTime(HashMap<String, Object> values, long duration) {
        Object[] args = {values, new Long(duration)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3eaf07e1be341eec14332e61d0a30c81",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "3eaf07e1be341eec14332e61d0a30c81");
            return;
        }
        BatteryLogUtils.getInstance();
        HadesLogger.logTagged(LOG_TAG, "bgCpuTimeStats数据上报: " + values);
        // duration is the reported numeric value and the values map is passed alongside it; unlike
        // reportPowerCost, this path does not check the remote config.
        HadesReporter.logValue("pin.mobile.battery.bg.cpuTime.stats", duration, values);
        ReportHelper.reportMonitor(MODULE_NAME, "pin.mobile.battery.bg.cpuTime.stats", values);
    }

    /**
     * 功耗数据上报
     */
    public static void reportPowerCost(HashMap<String, Object> map) {
        Object[] args = {map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "aad4d56c8f85d42ebbe9101d1e61c26c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "aad4d56c8f85d42ebbe9101d1e61c26c");
            return;
        }
        try{
            boolean batteryMonitorEnable;
            // A missing config means nothing is reported, the same as a disabled flag.
            PinBaseCommonConfigData pinBaseBatchPullConfig = ConfigStorageHelper.getPinBaseBatchPullConfig(DeviceProcessUtils.getAppContext());
            if(pinBaseBatchPullConfig != null){
                batteryMonitorEnable = pinBaseBatchPullConfig.isBatteryMonitorEnable();
                if(batteryMonitorEnable) {
                    BatteryLogUtils.getInstance();
                    HadesLogger.logTagged(LOG_TAG, "powerCost数据上报: " + map);
                    HadesReporter.log("pin.mobile.battery.power.cost",map);
                    HashMap<String,Object> doubleValueMap = new HashMap<>();

                    // The casts expect Double entries. A value of another type throws
                    // ClassCastException, which the catch below turns into a log line, after the
                    // general log call above has already been sent. A missing key passes null on.
                    HadesReporter.logDoubleValue("pin.mobile.battery.power.cost.totalPowerUsage",(Double)map.get("totalPowerUsage"),doubleValueMap);
                    HadesReporter.logDoubleValue("pin.mobile.battery.power.cost.totalPowerUsageV2",(Double)map.get("totalPowerUsageV2"),doubleValueMap);
                    ReportHelper.reportMonitor(MODULE_NAME, "pin.mobile.battery.power.cost", map);
                }
            }
        }catch (Exception e){
            // Any failure, including in the config lookup, is logged with its message and
            // otherwise swallowed, so callers never see an exception from this method.
            HadesLogger.logTagged(LOG_TAG, "reportPowerCost error:" + e.getMessage());
        }
    }

    /**
     * 记录cpu采集时的异常情况
     */
    public static void reportCpuException(String logInfo) {
        Object[] args = {logInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ed7a3582da2998f00625058d4979bbf3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ed7a3582da2998f00625058d4979bbf3");
            return;
        }
        // Null or empty text is dropped before anything is logged or sent.
        if(TextUtils.isEmpty(logInfo)){
            return;
        }
        BatteryLogUtils.getInstance();
        HadesLogger.logTagged(LOG_TAG, "cpuJiffies数据上报.");
        // The text is sent once as the message with an empty map, then again under the log key for
        // the monitor channel.
        HadesReporter.logRtWithMessage("pin.mobile.battery.cpu.exception", new HashMap<String, Object>(), logInfo);
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("log",logInfo);
        ReportHelper.reportMonitor(MODULE_NAME, "pin.mobile.battery.cpu.exception", logMap);
    }
}
