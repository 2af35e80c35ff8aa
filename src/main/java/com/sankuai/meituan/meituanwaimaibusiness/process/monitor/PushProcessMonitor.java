/*
 * Keeps liveness timestamps for the push process in persistent storage and reports status
 * broadcasts. Each report carries a weight: the seconds elapsed since the stored timestamp,
 * divided by timeWeight and rounded. start must run before reportHeartbeat because it creates the
 * ping thread and handler that heartbeats post to, and it sets the first-heartbeat flag. start
 * compares the previous alive time with now to report STATUS_ALIVE. reportHeartbeat rewrites both
 * timestamps, then on the ping thread chooses a status from network and socket state.
 */
package com.sankuai.meituan.meituanwaimaibusiness.process.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PushProcessMonitor {
    public static final String TAG = PushProcessMonitor.class.getSimpleName();

    public static final String STORAGE_NAME = "meituanwaimaibusiness_push_process";
    public static final String LAST_ALIVE_TIME_KEY = "push_process_last_alive_time";

    public static final String LAST_HEARTBEAT_TIME_KEY = "push_process_last_heartbeat_time";

    public static final int STATUS_ALIVE = 1;
    public static final int STATUS_BACKGROUND = 2;
    public static final int STATUS_RECEIVER_IDLE = 3;
    public static final int STATUS_RECEIVER_ACTIVE = 4;

    /**
     * Default that loadTime returns when a key was never stored; start treats it as a first run
     * and skips the report.
     */
    public static long NA_TIME = -1;

    /**
     * Set by start and cleared by the next reportHeartbeat, so the first heartbeat after start
     * reports weight 1 without reading the stored heartbeat time.
     */
    public boolean isFirstHeartbeat = false;

    public Context context;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile PushProcessMonitor instance;

    public HandlerThread pingThread;

    public Handler pingHandler;

    public CIPStorageCenter storage;

    /**
     * Length of one weight unit in seconds, used as the divisor for every elapsed-time weight.
     */
    public float timeWeight;

    public PushProcessMonitor() {
        storage = CIPStorageCenter.instance(AppEnv.getAppContext(), STORAGE_NAME);
    }

    public static PushProcessMonitor getInstance() {
        if (instance == null) {
            synchronized (PushProcessMonitor.class) {
                if (instance == null) {
                    instance = new PushProcessMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * 起ping线程
     *
     * @param timeWeight 时间单位权值, 单位秒
     */
    public final void start(Context context, float timeWeight) {
        this.context = context;
        AppLogger.logInfo(TAG, "reportAtProcessBeginning");
        pingThread = new HandlerThread("PushPingThread");
        pingThread.start();
        pingHandler = new Handler(pingThread.getLooper());
        isFirstHeartbeat = true;
        this.timeWeight = timeWeight;
        long nowAliveTime = System.currentTimeMillis() / 1000;
        long lastAliveTime = loadTime(LAST_ALIVE_TIME_KEY, NA_TIME);
        // Saved before any early return, so the next start measures its gap from this start even
        // when nothing is reported now.
        saveTime(LAST_ALIVE_TIME_KEY, nowAliveTime);
        if (lastAliveTime == NA_TIME) {
            AppLogger.logInfo(TAG, "NA_TIME");
            return;
        }
        // The long/float division yields a float that Math.round rounds to nearest; with
        // timeWeight 60, a gap of 150 s gives 2.5 and weight 3, while 29 s gives 0.48 and weight
        // 0.
        long weight = Math.round((nowAliveTime - lastAliveTime) / timeWeight);
        if (weight == 0) {
            AppLogger.logInfo(TAG, "not report weight = 0");
            return;
        }
        sendReport(String.valueOf(STATUS_ALIVE), String.valueOf(weight));
    }

    public final void reportHeartbeat(final Context context) {
        long nowTime = System.currentTimeMillis() / 1000;
        long weight;
        if (isFirstHeartbeat) {
            isFirstHeartbeat = false;
            weight = 1L;
        } else {
            weight = Math.round((nowTime - loadTime(LAST_HEARTBEAT_TIME_KEY, NA_TIME)) / timeWeight);
        }
        List<TimestampEntry> timestampEntries = new ArrayList<>();
        // Both keys get the same time, so a later start measures downtime from the last heartbeat
        // rather than from the previous start.
        timestampEntries.add(new TimestampEntry(LAST_HEARTBEAT_TIME_KEY, nowTime));
        timestampEntries.add(new TimestampEntry(LAST_ALIVE_TIME_KEY, nowTime));
        // Timestamps are written before the zero check, so a skipped report still moves the
        // baseline forward.
        saveTimestamps(timestampEntries);
        if (weight == 0) {
            AppLogger.logInfo(TAG, "not report weight = 0 ");
            return;
        }
        // Final copy so the anonymous Runnable can capture the computed weight.
        final long reportWeight = weight;
        // Status checks and sending run on the ping thread, in posting order, off the caller's
        // thread.
        pingHandler.post(new Runnable() {
            @Override
            public void run() {
                // No network maps to STATUS_BACKGROUND whatever the socket state; otherwise the
                // socket state picks ACTIVE or IDLE.
                if (PushProcessChecker.isNetworkAvailable(context)) {
                    if (PushProcessHeartBeatReceiver.isSocketConnected()) {
                        sendReport(String.valueOf(STATUS_RECEIVER_ACTIVE), String.valueOf(reportWeight));
                    } else {
                        sendReport(String.valueOf(STATUS_RECEIVER_IDLE), String.valueOf(reportWeight));
                    }
                } else {
                    sendReport(String.valueOf(STATUS_BACKGROUND), String.valueOf(reportWeight));
                }
            }
        });
    }

    private void sendReport(String status, String weight) {
        // Wall-clock hour and minute in the device's default time zone, sent alongside the weight.
        String time = new SimpleDateFormat("HH:mm").format(System.currentTimeMillis());
        AppLogger.logInfo(TAG, "report " + status + " " + weight + " " + time);
        Intent reportIntent = new Intent("com.sankuai.meituan.seed.report");
        reportIntent.putExtra("code", "20000916");
        reportIntent.putExtra("action", "action_push_process_status");
        reportIntent.putExtra("category", "");
        reportIntent.putExtra("info", status);
        reportIntent.putExtra("result", weight);
        reportIntent.putExtra("time", time);
        // Local broadcast, delivered only to receivers registered in this app process.
        LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(reportIntent);
    }

    private static final class TimestampEntry {
        public String key;
        public long time;

        public TimestampEntry(String key, long time) {
            this.key = key;
            this.time = time;
        }
    }

    /**
     * A null or empty list writes nothing.
     */
    private void saveTimestamps(List<TimestampEntry> timestampEntries) {
        if (timestampEntries == null || timestampEntries.isEmpty()) {
            return;
        }
        for (TimestampEntry entry : timestampEntries) {
            storage.setLong(entry.key, entry.time);
        }
    }

    private void saveTime(String key, long time) {
        storage.setLong(key, time);
    }

    private long loadTime(String key, long defaut) {
        return storage.getLong(key, defaut);
    }
}
