package com.dianping.nvtunnelkit.core;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread that runs the kit's small tasks, at once or after a delay; a task not yet
 * run can be taken back with {@link #unschedule(Runnable)}.
 */
public class ExecutorTask {

    private static volatile ExecutorTask instance;

    private final Handler handler;

    private ExecutorTask() {
        HandlerThread thread = new HandlerThread("nvtunnelkit-executor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static ExecutorTask getInstance() {
        if (instance == null) {
            synchronized (ExecutorTask.class) {
                if (instance == null) {
                    instance = new ExecutorTask();
                }
            }
        }
        return instance;
    }

    public void schedule(Runnable task) {
        handler.post(task);
    }

    public void schedule(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void unschedule(Runnable task) {
        handler.removeCallbacks(task);
    }
}
