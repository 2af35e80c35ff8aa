/*
 * Measures how long the main process has been alive or away and records status events in the seed
 * log store. reportAtProcessBeginning runs at startup. It creates the background ping thread and
 * handler, compares the stored last-alive time with now, and reports the startup gap in minutes.
 * reportHeartBeat runs on each heartbeat. It refreshes the alive and heartbeat timestamps in
 * shared storage, then posts a report to the ping thread whose type depends on the network.
 * reportHeartBeat uses pingHandler, so reportAtProcessBeginning must run first on the singleton.
 */
package com.sankuai.meituan.meituanwaimaibusiness.process.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;

public class ProcessHeartBeatReporter {
    /**
     * getInstance creates this lazily with double-checked locking, and volatile makes the fully
     * built object visible to other threads.
     */
    public static volatile ProcessHeartBeatReporter INSTANCE = null;

    /**
     * reportAtProcessBeginning sets this so that the first heartbeat after start counts as one
     * minute instead of the gap since the last stored heartbeat.
     */
    public boolean firstReport;

    public static final String TAG = ProcessHeartBeatReporter.class.getSimpleName();
    public static final String LAST_ALIVE_TIME_KEY = "waimaibusiness_process_last_alive_time";
    /**
     * Sentinel that SpManager returns when a timestamp key was never saved.
     */
    public static long DEFAULT_TIME = -1L;
    public static final int REPORT_TYPE_1 = 1;  // 启动

    public static final int REPORT_TYPE_2 = 2;   // 网络断开
    public static final int REPORT_TYPE_3 = 3;
    public static final int REPORT_TYPE_4 = 4;  //正常
    public static final String LAST_HEARTBEAT_TIME_KEY = "waimaibusiness_process_last_heartbeat_time";

    public static final float MINUTE_SECONDS = 60f;

    public HandlerThread pingThread;
    public Handler pingHandler;

    static {
        Paladin.record(-6894059057229161311L);
    }


    public static ProcessHeartBeatReporter getInstance() {
        if (INSTANCE == null) {
            synchronized (ProcessHeartBeatReporter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProcessHeartBeatReporter();
                }
            }
        }
        return INSTANCE;
    }

    public ProcessHeartBeatReporter() {
        firstReport = false;
    }

    public void reportAtProcessBeginning() {
        AppLogger.logInfo(TAG, "reportAtProcessBeginning");
        pingThread = new HandlerThread("PingThread");
        pingThread.start();
        pingHandler = new Handler(pingThread.getLooper());
        firstReport = true;
        // Timestamps are kept in whole seconds.
        long now = System.currentTimeMillis() / 1000;
        long lastAlive = SpManager.getDefault().get(LAST_ALIVE_TIME_KEY, DEFAULT_TIME);
        if (lastAlive == DEFAULT_TIME) {
            AppLogger.logInfo(TAG, "NA_TIME");
            SpManager.getDefault().saveEncrypted(LAST_ALIVE_TIME_KEY, now);
        } else {
            long diff = now - lastAlive;
            Float calMinute = diff / MINUTE_SECONDS;
            // Example: a gap of 150 seconds gives 2.5 minutes, which rounds to 3, while any gap
            // under 30 seconds rounds to 0 and is not reported.
            long weight = Math.round(calMinute);
            // The new alive time is saved before the zero check, so a quick restart still
            // refreshes it.
            SpManager.getDefault().saveEncrypted(LAST_ALIVE_TIME_KEY, now);
            if (weight == 0) {
                AppLogger.logInfo(TAG, "not report weight = 0 ");
                return;
            }
            reportStatus(String.valueOf(REPORT_TYPE_1), String.valueOf(weight));
        }
    }

    void reportHeartBeat(final Context context) {
        long now = System.currentTimeMillis() / 1000;
        SpManager.getDefault().saveEncrypted(LAST_ALIVE_TIME_KEY, now); //更新最后存活时间
        long weight;
        if (firstReport) {
            firstReport = false;
            weight = 1;
        } else {
            // When the key is missing, DEFAULT_TIME of -1 is subtracted, so the weight becomes
            // roughly the number of minutes since the epoch.
            long lastReport = SpManager.getDefault().get(LAST_HEARTBEAT_TIME_KEY, DEFAULT_TIME);
            long diff = now - lastReport;
            Float calMinute = diff / MINUTE_SECONDS;
            weight = Math.round(calMinute);
        }
        SpManager.getDefault().saveEncrypted(LAST_HEARTBEAT_TIME_KEY, now); //更新最后心跳时间
        if (weight == 0) {
            AppLogger.logInfo(TAG, "not report weight = 0 ");
            return;
        }
        final long finalWeight = weight;
        // The network check runs an external ping and blocks, so it runs on the ping thread rather
        // than on the broadcast receiver's thread.
        pingHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PushProcessChecker.isNetworkAvailable(context)) {
                    if (finalWeight > 1) {
                        float lastOrderInterval = SpManager.getDefault().get("serverOrderInfo.intervalSecond", -1f);
                        // The gap is compared with the stored server order interval, and a gap
                        // within 60 seconds of weight times 60 counts as expected and is reported
                        // as normal with weight 1. Example: weight 5 with an interval of 290 gives
                        // |290 - 300| = 10 < 60, so type 4 with weight 1 is reported.
                        if (Math.abs(lastOrderInterval - finalWeight * MINUTE_SECONDS) < MINUTE_SECONDS) {
                            reportStatus(String.valueOf(REPORT_TYPE_4), String.valueOf(1));
                        } else {
                            reportStatus(String.valueOf(REPORT_TYPE_3), String.valueOf(finalWeight));
                        }
                    } else {
                        reportStatus(String.valueOf(REPORT_TYPE_4), String.valueOf(finalWeight));
                    }
                } else {
                    // Without a reachable network, the gap is reported as type 2 with its full
                    // weight.
                    reportStatus(String.valueOf(REPORT_TYPE_2), String.valueOf(finalWeight));
                }
            }
        });
    }

    private void reportStatus(String type, String interval) {
        // reportTime is the local hour and minute at which the report is sent, not the time of the
        // gap.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String reportTime = sdf.format(System.currentTimeMillis());
        SeedManager.getInstance().seedStore.savePmLogWithInfo("20000915",
                "action_waimaibusiness_process_status",
                null,
                type, interval, reportTime);
    }
}
