/*
 * Runs cache work off the caller's thread on one shared executor built from THREAD_FACTORY. post
 * submits a task, and a failure to submit is dropped without telling the caller. The single
 * instance is created the first time getInstance is called.
 */
package com.sankuai.meituan.skyeye.library.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CacheWorkHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each thread it makes is named from a counter that starts at 1, so the threads are "Skyeye
     * Runnable #1", then "#2", and so on.
     */
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable r) {
            return new Thread(r, "Skyeye Runnable #" + this.counter.getAndIncrement());
        }
    };
    public final ExecutorService executor = Jarvis.newSingleThreadExecutor("Skyeye-CacheWorkHandler", THREAD_FACTORY);

    static {
        Paladin.record(-5455889913562351128L);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when InstanceHolder is first loaded, so it happens
     * once and lazily.
     */
    public static CacheWorkHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static CacheWorkHandler INSTANCE = new CacheWorkHandler();

        public InstanceHolder() {
        }
    }

    private CacheWorkHandler() {
    }

    /**
     * If execute throws (for example, when the task is rejected), the runnable never runs and the
     * caller gets no error.
     */
    public final void post(Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (Exception e) {
        }
    }
}
