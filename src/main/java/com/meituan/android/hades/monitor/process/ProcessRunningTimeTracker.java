package com.meituan.android.hades.monitor.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.paladin.Paladin;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adds elapsed time to every other running process, kept in one storage instance per process name
 * and period.
 */
public final class ProcessRunningTimeTracker {
    public final String period;

    public final CIPStorageCenter storage;

    public String processName;

    public long lastRealtime = 0;

    public final Context context;

    public static final String HADES_OTHER_PROCESS_RUNNING_TIME_KEY = "hades_other_process_running_time";
    public static final String PROCESS_PREFIX = "process_";
    static {
        Paladin.record(2466937942949023987L);
    }

    public static final String FRONT_TIME = "front_time";
    public static final String BACKGROUND_TIME = "background_time";
    public static final String OTHER_PROCESS_RUNNING_TIME_KEY = "other_process_running_time";

    public static final String RUNNING_TIME_SUFFIX = "running_time";

    public ProcessRunningTimeTracker(Context context, String processName, String period) {
        this.storage = CIPStorageCenter.instance(context, OTHER_PROCESS_RUNNING_TIME_KEY + processName + period);
        this.context = context;
        this.processName = processName;
        this.period = period;        // 使用 period 作为根 key
    }

    /**
     * The first call after construction or reset only sets a baseline. Later calls add the
     * interval since the previous call. elapsedRealtime keeps counting through sleep and ignores
     * wall-clock changes.
     */
    public final void accumulateRunningTime() {
        if (lastRealtime <= 0) {
            lastRealtime = SystemClock.elapsedRealtime();
            return;
        }
        long realtime = SystemClock.elapsedRealtime();
        long processRealtime = realtime - lastRealtime;
        // The baseline moves even when the process list is null, so that interval is dropped and
        // not saved.
        lastRealtime = realtime;

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateString = sdf.format(calendar.getTime());
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        OtherProcessRunningTime otherProcessRunningTime = storage.getParcelable(HADES_OTHER_PROCESS_RUNNING_TIME_KEY, OtherProcessRunningTime.CREATOR);
        if (otherProcessRunningTime == null) {
            otherProcessRunningTime = new OtherProcessRunningTime();
        }
        List<ActivityManager.RunningAppProcessInfo> lst = manager.getRunningAppProcesses();
        if (lst != null) {
            for (ActivityManager.RunningAppProcessInfo i : lst) {
                if (i.pid != Process.myPid()) {
                    // The bare process-name key holds the total. The suffixed keys from
                    // addRunningTime share the same map.
                    if (otherProcessRunningTime.map.get(i.processName) == null) {
                        otherProcessRunningTime.map.put(i.processName, processRealtime);
                    } else {
                        otherProcessRunningTime.map.put(i.processName, otherProcessRunningTime.map.get(i.processName) + processRealtime);
                    }
                    addRunningTime(otherProcessRunningTime.map, i.processName, processRealtime, dateString, hour);
                }
            }
            storage.setParcelable(HADES_OTHER_PROCESS_RUNNING_TIME_KEY, otherProcessRunningTime);
        }
    }

    private void addRunningTime(HashMap<String, Long> map, String processName, long processRealtime, String dateString, int hour) {
        // This checks whether this app is in the foreground, not the other process.
        boolean isForeground = DeviceProcessUtils.isAppForeground(this.context);
        // 动态拼接 period 的值到 key 中
        String rootKey = TextUtils.isEmpty(this.period) ? "" : this.period + "_";
        // With period "day", date "yyyyMMdd" and hour 9, the keys look like "p:xday_front_time"
        // and "p:xday_<date>_hour_9_front_time". There is no separator between the process name
        // and the period.
        String hourKey = rootKey + dateString + "_hour_" + hour + "_";
        // 判断是否为前台运行，且时间差小于5秒
        if (isForeground && processRealtime < 5 * 1000) {
            // 更新前台运行时间
            if (map.get(processName + rootKey + FRONT_TIME) == null) {
                map.put(processName + rootKey + FRONT_TIME, processRealtime);
            } else {
                map.put(processName + rootKey + FRONT_TIME, map.get(processName + rootKey + FRONT_TIME) + processRealtime);
            }
            // Hourly buckets are kept only for the "day" period.
            if (this.period.equals("day")) {
                // 更新 小时级别的前台运行时间
                if (map.get(processName + hourKey + FRONT_TIME) == null) {
                    map.put(processName + hourKey + FRONT_TIME, processRealtime);
                } else {
                    map.put(processName + hourKey + FRONT_TIME, map.get(processName + hourKey + FRONT_TIME) + processRealtime);
                }
            }
        } else {
            // 更新后台运行时间
            if (map.get(processName + rootKey +  BACKGROUND_TIME) == null) {
                map.put(processName + rootKey + BACKGROUND_TIME, processRealtime);
            } else {
                map.put(processName + rootKey + BACKGROUND_TIME, map.get(processName + rootKey + BACKGROUND_TIME) + processRealtime);
            }
            if (this.period.equals("day")) {
                // 更新 小时级别的后台运行时间
                if (map.get(processName + hourKey + BACKGROUND_TIME) == null) {
                    map.put(processName + hourKey + BACKGROUND_TIME, processRealtime);
                } else {
                    map.put(processName + hourKey + BACKGROUND_TIME, map.get(processName + hourKey + BACKGROUND_TIME) + processRealtime);
                }
            }
        }

    }

    /**
     * Reading clears the stored totals and the baseline, so each call returns only what built up
     * since the previous read. If nothing is stored, it returns an empty map and resets nothing.
     */
    public final Map<String, Long> getRunningTimes() {
        OtherProcessRunningTime otherProcessRunningTime = storage.getParcelable(HADES_OTHER_PROCESS_RUNNING_TIME_KEY, OtherProcessRunningTime.CREATOR);
        if (otherProcessRunningTime == null) {
            return new HashMap<>();
        }
        reset();
        return otherProcessRunningTime.map;
    }

    public final void reset() {
        lastRealtime = 0;
        storage.remove(HADES_OTHER_PROCESS_RUNNING_TIME_KEY);
    }
}
