/*
 * Holds metric tasks in a static queue while the delaying flag is true, and forwards them to
 * MetricReporter once delayReport() clears the flag. After that, each report goes straight
 * through. The class lock covers both the flag check with its enqueue and the clearing of the
 * flag.
 */
package com.sankuai.meituan.shell.sdk.reporter;

import com.meituan.android.paladin.Paladin;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks.DataTask;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.reporters.MetricReporter;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.reporters.Reporter2;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CustomReporter implements Reporter2 {
    public static final String TAG = "WMCustomReporter";
    public static final int MAX_QUEUE_SIZE = 100;

    // 为 true 时先缓存任务，直到 delayReport() 被调用后再统一上报
    public static volatile boolean delaying = true;

    public static List<DataTask> pendingTasks = new CopyOnWriteArrayList<>();

    static {
        Paladin.record(671400665218677329L);
    }

    @Override
    public final void report(DataTask dataTask) {
        synchronized (CustomReporter.class) {
            // The queue is capped at MAX_QUEUE_SIZE: with 100 tasks already held, size() < 100
            // fails and the 101st task is sent immediately, even while delaying.
            if (delaying && pendingTasks.size() < MAX_QUEUE_SIZE) {
                AppLogger.logInfo(TAG, "report add to taskList");
                pendingTasks.add(dataTask);
                return;
            }
        }
        AppLogger.logInfo(TAG, "report realReport");
        MetricReporter.getInstance().report(dataTask);
    }

    public static void delayReport() {
        AppLogger.logInfo(TAG, "delayReport");
        synchronized (CustomReporter.class) {
            delaying = false;
        }
        // The loop walks a snapshot of the copy-on-write list, so removing each task inside the
        // loop does not disturb the iteration.
        for (DataTask dataTask : pendingTasks) {
            MetricReporter.getInstance().report(dataTask);
            pendingTasks.remove(dataTask);
        }
    }
}
