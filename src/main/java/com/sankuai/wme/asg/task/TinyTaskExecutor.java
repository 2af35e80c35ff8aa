package com.sankuai.wme.asg.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs {@link SimpleTask}s on a small background pool, highest priority first; results go back
 * through the main thread handler.
 */
public class TinyTaskExecutor {
    private static final int POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());
    private static final ThreadPoolExecutor sExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE,
            30L, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
    private static final Handler sMainThreadHandler = new Handler(Looper.getMainLooper());

    static {
        sExecutor.allowCoreThreadTimeOut(true);
    }

    private TinyTaskExecutor() {
    }

    public static void execute(SimpleTask task) {
        sExecutor.execute(task);
    }

    public static Handler getMainThreadHandler() {
        return sMainThreadHandler;
    }
}
