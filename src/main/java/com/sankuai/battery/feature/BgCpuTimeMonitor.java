/*
 * Measures background run time in roughly one-minute steps and reports long-running background
 * activity for a day. Each track call compares the uptime clock, which stops in deep sleep, and
 * the elapsed-realtime clock, which does not, against the previous call. recordBgTime splits each
 * interval into counted time, sleep stored as freezeTime, and excess stored as long activity, then
 * writes it through BatteryBusinessManager. reportBgLongActivityTime later reads a day's records,
 * reports them when the multi_process total reaches the configured timeout, and deletes them.
 */
package com.sankuai.battery.feature;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.config.MetricsConfigManager;
import com.sankuai.battery.core.BatteryBusinessManager;
import com.sankuai.battery.processkeepalive.KeepAliveRecorder;
import com.sankuai.battery.report.BatteryReportUtils;
import com.sankuai.battery.sqlite.BatteryDbHelper;
import com.sankuai.battery.sqlite.BatteryRecord;
import com.sankuai.battery.utils.BatteryStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class BgCpuTimeMonitor {

    public static final String TAG = "BgCpuTimeMonitorFeature";
    public static final String LAST_UPDATE_TS_KEY = "total_bg_time_update_ts";

    public long lastMultiProcessUptime;
    public long lastUptime;
    public long lastElapsed;
    public long lastMultiProcessElapsed;
    /**
     * Counted per-process time in milliseconds since the last keep-alive report or reset.
     */
    public long accumulatedBgTime = 0L;

    private BgCpuTimeMonitor() {
    }

    public static BgCpuTimeMonitor getInstance() {
        return InstanceHolder.getInstance();
    }

    public final void trackMultiProcessTime(Context context) {
        long delta;
        long elapsed = 0L;
        // The first call after creation or reset only sets baselines and records nothing; elapsed
        // then stays 0.
        if (this.lastMultiProcessElapsed == 0L) {
            this.lastMultiProcessElapsed = SystemClock.elapsedRealtime();
        } else {
            elapsed = SystemClock.elapsedRealtime();
            delta = elapsed - this.lastMultiProcessElapsed;
            this.lastMultiProcessElapsed = elapsed;
            elapsed = delta;
        }

        if (this.lastMultiProcessUptime == 0L) {
            this.lastMultiProcessUptime = SystemClock.uptimeMillis();
        } else {
            long uptime = SystemClock.uptimeMillis();
            delta = uptime - this.lastMultiProcessUptime;
            // Multi-process time is recorded at most about once a minute
            long lastUpdateTs = BatteryStorage.getLong(context, LAST_UPDATE_TS_KEY, -1L);
            // Throttled through a persisted timestamp: an interval is recorded only when at least
            // 59 s of uptime have passed since the stored stamp, or when uptime is below it, as
            // after a reboot restarts the uptime clock. With the -1 default, the first recording
            // waits until uptime reaches 58999 ms.
            if (uptime - lastUpdateTs >= 59000 || uptime < lastUpdateTs) {
                BatteryStorage.putLong(context, LAST_UPDATE_TS_KEY, uptime);
                recordBgTime(context, "multi_process", delta, elapsed);
            }

            // The baseline advances even when the throttle skipped recording, so a skipped
            // interval's time is not carried into the next one.
            this.lastMultiProcessUptime = uptime;
        }
    }

    public final void trackProcessTime(Context context, String processName) {
        long delta;
        long elapsed = 0L;
        if (this.lastElapsed == 0L) {
            this.lastElapsed = SystemClock.elapsedRealtime();
        } else {
            elapsed = SystemClock.elapsedRealtime();
            delta = elapsed - this.lastElapsed;
            this.lastElapsed = elapsed;
            elapsed = delta;
        }

        if (this.lastUptime == 0L) {
            this.lastUptime = SystemClock.uptimeMillis();
        } else {
            long uptime = SystemClock.uptimeMillis();
            delta = uptime - this.lastUptime;

            // Unlike the multi-process path, every interval after the first is recorded without a
            // throttle.
            recordBgTime(context, processName, delta, elapsed);

            this.lastUptime = uptime;
        }
    }

    /**
     * If uptimeDelta exceeds 61 s, 60 s is counted and the rest is long activity: 75000 gives
     * 60000 counted and 15000 long. Otherwise, if elapsed time exceeds uptime by more than 1 s,
     * the device slept for that gap: uptime 60000 and elapsed 90000 give 60000 counted and 30000
     * as freezeTime. Gaps of 1 s or less are ignored.
     */
    private void recordBgTime(Context context, String processName, long uptimeDelta, long elapsedDelta) {
        long freezeTime;
        long longActivityTime;
        long gap = uptimeDelta - 60000L;
        long actualTime;
        // An interval well beyond one minute counts its excess as long activity
        if (gap > 1000L) {
            actualTime = 60000L;
            freezeTime = 0L;
            longActivityTime = gap;
        } else {
            gap = elapsedDelta - uptimeDelta;
            if (gap > 1000L) {
                actualTime = uptimeDelta;
                freezeTime = gap;
                longActivityTime = 0L;
            } else {
                actualTime = uptimeDelta;
                freezeTime = 0L;
                longActivityTime = 0L;
            }
        }

        // The multi_process series skips the all-process update and the keep-alive accumulator;
        // every series, this one included, is still written to its own database entity under
        // business "default".
        if (!TextUtils.equals("multi_process", processName)) {
            BatteryBusinessManager.getInstance().updateAllProcesses(context, actualTime, freezeTime, longActivityTime);
            this.accumulatedBgTime += actualTime;
            double bgTimeout = MetricsConfigManager.getInstance().getBatteryConfig().getBgTimeout();
            // bgTimeout is treated as seconds against milliseconds: with bgTimeout 1800, thirty
            // full 60000 ms intervals reach 1800000 and trigger one keep-alive report, after which
            // the sum restarts at 0.
            if (this.accumulatedBgTime >= 1000 * bgTimeout) {
                KeepAliveRecorder.reportKeepAliveInfo(context, this.accumulatedBgTime, bgTimeout);
                this.accumulatedBgTime = 0;
            }
        }
        BatteryBusinessManager.getInstance().updateDbEntity(context, processName, "default", actualTime, freezeTime, longActivityTime);
    }

    public final void reset() {
        this.lastMultiProcessUptime = 0;
        this.lastUptime = 0;
        this.lastElapsed = 0;
        this.lastMultiProcessElapsed = 0;
        this.accumulatedBgTime = 0L;
    }

    /**
     * An empty day returns early and leaves the database untouched; a day below the threshold is
     * deleted without reporting; any other day is reported and then deleted.
     */
    public final void reportBgLongActivityTime(Context context, String date) {
        ArrayList<BatteryRecord> records = BatteryDbHelper.getInstance(context).queryDataByDate(date);
        if (records.size() == 0) {
            XLog.i(TAG, "tryReportBgLongActivityTime 数据库数据为空，不上报，日期:", date);
            return;
        }

        long maxLongActivityDelta = 0;

        for (int i = 0; i < records.size(); i++) {
            BatteryRecord record = records.get(i);
            String processName = record.processName;
            // The total comes only from the multi_process row, in whole seconds; it stays 0 if no
            // such row exists, and with several such rows the last one wins.
            if ("multi_process".equals(processName)) {
                maxLongActivityDelta = TimeUnit.MILLISECONDS.toSeconds(record.bgLongActivityProcessTime);
            }
        }

        double bgTimeout = MetricsConfigManager.getInstance().getBatteryConfig().getBgTimeout();
        if (maxLongActivityDelta < bgTimeout) {
            XLog.i(TAG, "tryReportBgLongActivityTime 后台总时间:", maxLongActivityDelta, "小于阈值:",
                    bgTimeout, "，不上报，日期:", date);
            BatteryDbHelper.getInstance(context).deleteDataByDate(date);
            return;
        }


        HashMap<String, Object> tags = new LinkedHashMap<>();
        JSONObject details = new JSONObject();
        String topProcessName = "";
        String topBusinessName = "";
        long topBusinessLongActivity = 0;
        long topProcLongActivity = 0;

        for (int i = 0; i < records.size(); i++) {
            BatteryRecord record = records.get(i);
            String processName = record.processName;
            long bgFreezeTime = TimeUnit.MILLISECONDS.toSeconds(record.bgFreezeProcessTime);
            long bgLongActivityTime = TimeUnit.MILLISECONDS.toSeconds(record.bgLongActivityProcessTime);
            long bgSleepTime = TimeUnit.MILLISECONDS.toSeconds(record.bgSleepProcessTime);

            try {
                JSONObject detail = new JSONObject();
                detail.put("bgFreezeTime", bgFreezeTime);
                detail.put("bgLongActivityTime", bgLongActivityTime);
                detail.put("bgSleepTime", bgSleepTime);
                // A row whose JSON build fails is left out of details but still takes part in the
                // top-process and top-business search below; rows sharing a process name overwrite
                // each other here.
                details.put(processName, detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Strict greater-than keeps the first row on ties; topProcessName stays empty when no
            // named process has positive long activity.
            if (!TextUtils.isEmpty(processName) && !TextUtils.equals(processName, "multi_process")
                    && (bgLongActivityTime > topProcLongActivity)) {
                topProcLongActivity = bgLongActivityTime;
                topProcessName = processName;
            }

            String businessName = record.businessName;
            if (!TextUtils.isEmpty(businessName) && !TextUtils.equals(businessName, "default")) {
                long businessLongActivity = TimeUnit.MILLISECONDS.toSeconds(record.bgLongActivityProcessTime);
                if (businessLongActivity > topBusinessLongActivity) {
                    topBusinessLongActivity = businessLongActivity;
                    topBusinessName = record.businessName;
                }
            }
        }

        // The business is tagged only when it holds more than half the total: 2000 s of 3600 s
        // gives about 0.56 and is tagged, while 1800 s gives exactly 0.5 and is not.
        if (topBusinessLongActivity / (1.0 * maxLongActivityDelta) > 0.5) {
            tags.put("topBusinessName", topBusinessName);
        }
        //top 活跃进程
        tags.put("topProcessName", topProcessName);
        tags.put("date", date);
        tags.put("dbLatestDate", BatteryDbHelper.getInstance(context).getMaxDate());
        XLog.i(TAG, "tryReportBgLongActivityTime 指标上报成功，日期:", date, "，details:", details.toString());
        BatteryReportUtils.reportBgLongActivity(maxLongActivityDelta, tags, details.toString());
        BatteryDbHelper.getInstance(context).deleteDataByDate(date);
    }

    private static final class InstanceHolder {
        public static final BgCpuTimeMonitor INSTANCE = new BgCpuTimeMonitor();

        public InstanceHolder() {
        }

        public static BgCpuTimeMonitor getInstance() {
            return INSTANCE;
        }
    }

}
