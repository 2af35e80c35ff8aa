package com.meituan.metrics.util.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The metrics SDK's single background thread: reports and timeout handlers run on its looper, in
 * the order they are submitted.
 */
public final class MetricsThreadManager {

    private static volatile MetricsThreadManager instance;

    private final HandlerThread thread;
    private final Handler handler;

    private MetricsThreadManager() {
        thread = new HandlerThread("metrics");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static MetricsThreadManager getInstance() {
        if (instance == null) {
            synchronized (MetricsThreadManager.class) {
                if (instance == null) {
                    instance = new MetricsThreadManager();
                }
            }
        }
        return instance;
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    /** Runs the task on the metrics thread. */
    public void submit(Runnable runnable) {
        handler.post(runnable);
    }
}
