/*
 * Builds and sends one process_exit_info report. The report describes how the app's main process
 * and its ":PinProcess" process last exited, along with the current battery, screen and thermal
 * state. reportLastProcessExitInfo is the entry point and wraps collection, so any throwable is
 * logged instead of thrown. Exit reasons come from ProcessExitReasonRules for each process name. A
 * process with no reason leaves its keys out of the map, while the battery, screen and match
 * fields are always attempted.
 */
package com.meituan.android.hades.monitor.risk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;

import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;

import java.util.HashMap;

public class ProcessExitInfoReporter {

    public static final String TAG = "ProcessExitInfoReporter";

    public static final String REPORT_NAME = "process_exit_info";

    public static final String PIN_PROCESS_SUFFIX = ":PinProcess";

    static {
        Paladin.record(8809282239765071288L);
    }

    public static void reportLastProcessExitInfo() {
        try {
            collectAndReportProcessExitInfo();
        } catch (final Throwable throwable) {
            HadesLogger.logTaggedThrowable(TAG, "reportLastProcessExitInfo", throwable);
        }
    }

    /**
     * Returning below Android 11 means everything after this check runs on API 30 or higher, which
     * also meets putBatteryInfo's API 23 requirement.
     */
    private static void collectAndReportProcessExitInfo() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Android 11开始有相应API
            return;
        }
        HashMap<String, Object> reportData = new HashMap<>();
        // The package name serves as the main process name, and the pin process name appends the
        // suffix, e.g. com.example.app becomes com.example.app:PinProcess.
        String processName = ContextHolder.getContext().getPackageName();
        String pinProcessName = processName + PIN_PROCESS_SUFFIX;
        // 主进程非pin退出信息
        ProcessExitReasonRules.ProcessExitReason mainExitReason = ProcessExitReasonRules.getProcessExitReason(processName);
        // pin进程退出信息
        ProcessExitReasonRules.ProcessExitReason pinExitReason = ProcessExitReasonRules.getProcessExitReason(pinProcessName);
        if (mainExitReason != null) {
            putProcessExitInfo(reportData, mainExitReason, "main");
        }
        if (pinExitReason != null) {
            putProcessExitInfo(reportData, pinExitReason, "pin");
        }
        putBatteryInfo(reportData);
        // 屏幕亮灭状态
        reportData.put("is_screen_on", DeviceProcessUtils.isScreenOn(ContextHolder.getContext()));
        // 本次主进程是否匹配
        reportData.put("is_main_process_live", ProcessExitReasonRules.isLastExitMatched());
        HadesLogger.logTagged(TAG, "Report data is " + reportData);
        HadesReporter.logValue(REPORT_NAME, 1L, reportData);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void putBatteryInfo(HashMap<String, Object> reportData) {
        BatteryManager batteryManager = (BatteryManager) ContextHolder.getContext().getSystemService(Context.BATTERY_SERVICE);
        // 充电状态
        boolean isCharging = batteryManager.isCharging();
        // 电池电量
        int currentLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        reportData.put("is_charging", isCharging);
        reportData.put("current_battery_level", currentLevel);
        // 电池温度
        Intent batteryStatus = ContextHolder.getContext().registerReceiver(
                null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        );
        int temperature = -1;
        if (batteryStatus != null) {
            // 电池温度单位是0.1℃ 需要换成1℃
            temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10;
        }
        if (temperature > 0) {
            reportData.put("battery_temperature", temperature);
        }
        // 手机发热状态
        PowerManager powerManager = (PowerManager) ContextHolder.getContext().getSystemService(Context.POWER_SERVICE);
        // 手机发热状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            reportData.put("thermal_status", powerManager.getCurrentThermalStatus());
        }
    }

    /**
     * Adds six keys prefixed by type, such as "main_pid" through "main_reason_code", so the main
     * and pin entries share one flat map without key collisions.
     */
    private static void putProcessExitInfo(
            HashMap<String, Object> reportData,
            ProcessExitReasonRules.ProcessExitReason exitReason,
            String type) {
        reportData.put(type + "_pid", exitReason.pid);
        reportData.put(type + "_reason", exitReason.reason);
        reportData.put(type + "_reason_str", exitReason.reasonStr);
        reportData.put(type + "_description", exitReason.description);
        reportData.put(type + "_timestamp", exitReason.timestamp);
        reportData.put(type + "_reason_code", ProcessExitReasonRules.formatExitReason(exitReason));
    }
}
