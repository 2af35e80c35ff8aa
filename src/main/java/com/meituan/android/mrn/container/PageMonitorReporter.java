/*
 * Runs page-monitoring tasks on one executor that is created lazily and shared by all callers.
 * Each task is wrapped so that an Exception it throws is caught and printed instead of escaping
 * onto the executor thread.
 */
package com.meituan.android.mrn.container;

import com.facebook.common.logging.b;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ExecutorService;

/**
 * mrn页面性能埋点记录帮助
 *
 * 埋点相关的任务在单独的单线程池中执行。
 */
public class PageMonitorReporter {
    /**
     * volatile lets the double-checked creation below publish a fully built executor to other
     * threads.
     */
    public static volatile ExecutorService executor;

    static {
        Paladin.record(-9199552882599458155L);
    }

    private static ExecutorService getSingleThreadExecutor() {
        // The outer check avoids locking once the executor exists. The inner check stops two
        // threads that both saw null from creating two executors.
        if (executor == null) {
            synchronized (PageMonitorReporter.class) {
                if (executor == null) {
                    executor = Jarvis.newSingleThreadExecutor("MRNPageMonitorReport");
                }
            }
        }
        return executor;
    }

    /**
     * mrn子线程单线程池执行
     *
     * @param runnable 自定义runnable
     */
    public static void executeInBackground(final Runnable runnable) {
        // A null task is dropped without touching the executor, so no executor is created for it.
        if (null == runnable) {
            return;
        }
        ExecutorService service = PageMonitorReporter.getSingleThreadExecutor();
        service.execute(new Runnable() {
            @Override
            public final void run() {
                // Only Exception is caught, so an Error thrown by the task still propagates on the
                // executor thread.
                try {
                    if (runnable != null) {
                        runnable.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    b.d("MRNPageMonitorHelper", "Runnable.run error:", e);
                }
            }
        });
    }
}
