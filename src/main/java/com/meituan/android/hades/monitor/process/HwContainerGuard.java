package com.meituan.android.hades.monitor.process;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.meituan.android.base.util.DateTimeUtils;
import com.meituan.android.hades.config.ConfigStorageHelper;
import com.meituan.android.hades.impl.model.PinBaseCommonConfigData;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.monitor.battery.sqlite.BatteryDBHelper;
import com.meituan.android.hades.monitor.battery.warning.HwContainerWarningData;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 华为容器监控
 * 达到拦截条件的时候拉起拦截
 */
public final class HwContainerGuard {

    static {
        Paladin.record(8216921985034433332L);
    }

    /**
     * Counts launches per container number per calendar day, and only in the pin process. A
     * process name without digits records nothing. If the last record is not from today, the count
     * restarts at 1.
     */
    private static void recordContainerLaunch(Context context, String processName) {
        if (context == null || !DeviceProcessUtils.isPinProcess(context)) {
            return;
        }
        String containerNum = extractFirstNumber(processName);
        if (!TextUtils.isEmpty(containerNum)) {
            long currentTime = SntpClock.currentTimeMillis();
            long recordTime = HadesConfigStorage.getHwContainerRecordTime(context, containerNum);
            int count = HadesConfigStorage.getHwContainerCount(context, containerNum);
            // 先判断之前的时间是否为同一天 不是同一天重置为1
            if (DateTimeUtils.isToday(recordTime)) {
                count = count + 1;
            } else {
                count = 1;
            }
            HadesConfigStorage.setHwContainerCount(context, containerNum, count);
            // The time is saved with every count, so the isToday check on the next launch is
            // against this launch.
            HadesConfigStorage.setHwContainerRecordTime(context, containerNum, currentTime);
            HadesLogger.logInfo("hw_container:" + containerNum + ", count:" + count);
        }
    }

    /**
     * Returns the first run of digits, for example "a:c12_3" gives "12". Returns "" when there are
     * no digits, or when text is null and the matcher throws.
     */
    private static String extractFirstNumber(String text) {
        try {
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(text);

            if (matcher.find()) {
                return matcher.group();
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * Kills this process when a listed container has reached the limit today. It needs both the
     * config flag and a non-empty, comma-separated list.
     */
    private static void killOverLimitContainers(Context context) {
        if (context == null || !DeviceProcessUtils.isPinProcess(context)) {
            return;
        }
        PinBaseCommonConfigData data = ConfigStorageHelper.getPinBaseBatchPullConfig(context);
        String interceptEnable = null;
        if (data != null && data.isHardwareContinueInterceptEnabled()) {
            interceptEnable = "1";
        }
        if (data == null || !"1".equals(interceptEnable)) {
            HadesLogger.logInfo("hw_container interceptEnable is null");
            return;
        }
        String countLimitStr = data.hardwareContinueInterceptLimit;
        // 华为次数阈值
        int countLimit = 2;
        try {
            // A missing or non-numeric value keeps the default of 2.
            countLimit = Integer.parseInt(data.hardwareContinueCountLimit);
        } catch (Exception e) {
            HadesLogger.logThrowable("hw_container parse countLimit error", e);
        }
        HadesLogger.logInfo("hw_container interceptList:" + countLimitStr + ",countLimit:" + countLimit);
        if (TextUtils.isEmpty(countLimitStr)) {
            return;
        }
        String[] array = countLimitStr.split(",");
        // Entries are not trimmed, so "1, 2" looks up " 2" rather than "2".
        for (String containerNum : array) {
            int count = HadesConfigStorage.getHwContainerCount(context, containerNum);
            if (count >= countLimit) {
                long recordTime = HadesConfigStorage.getHwContainerRecordTime(context, containerNum);
                // 记录时间需晚于 2025-01-01 00:00（东八区）
                if (DateTimeUtils.isToday(recordTime) && recordTime > 1735660800000L) {
                    int pid = Process.myPid();
                    HadesLogger.logInfo("hw_container kill pid:" + pid);
                    HwContainerWarningData hwContainerWarningData = new HwContainerWarningData(containerNum, count, pid);
                    String warningInfo = DeviceProcessUtils.toJson(hwContainerWarningData);
                    long currentTime = SntpClock.currentTimeMillis();
                    // The warning row and the pid are stored before the kill, since nothing after
                    // killProcess runs.
                    BatteryDBHelper.getInstance(context).insertWarning("warning_type_hw_container", currentTime, warningInfo);
                    HadesConfigStorage.setHwContainerKilledPid(context, pid);
                    Process.killProcess(Process.myPid());
                    return;
                }
            }
        }
    }

}
