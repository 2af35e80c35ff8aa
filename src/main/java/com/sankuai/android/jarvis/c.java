package com.sankuai.android.jarvis;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Jarvis configuration, given to {@link Jarvis#init(c)}; the app subclasses it and overrides the
 * values it wants. The defaults here are what Jarvis uses before init.
 * <ul>
 * <li>a(): core threads of the shared pool (obtainExecutor, obtainSerialExecutor)</li>
 * <li>b(): threads of the shared pool started at init, ahead of the first task</li>
 * <li>c(): largest number of threads of the shared pool</li>
 * <li>d(): tasks the shared pool queues before it adds threads beyond the core</li>
 * <li>e(): seconds an idle thread above the core (or of a cached pool) stays alive</li>
 * <li>f(): thread limit of the pools newCachedThreadPool and newExecutor make; beyond it their
 * tasks wait in the queue</li>
 * <li>g(): where Jarvis logs, or null</li>
 * <li>i(): milliseconds after init before the b() threads are started</li>
 * <li>isDebugEnabled(): Jarvis also writes its log lines to logcat</li>
 * </ul>
 * The static a(...) methods are the same factories as Jarvis's, under their short names.
 */
public abstract class c {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    public int a() {
        return Math.max(2, Math.min(CPU_COUNT - 1, 4));
    }

    public int b() {
        return 1;
    }

    public int c() {
        return CPU_COUNT * 2 + 1;
    }

    public int d() {
        return 128;
    }

    public long e() {
        return 30;
    }

    public int f() {
        return Integer.MAX_VALUE;
    }

    public b g() {
        return null;
    }

    public long i() {
        return 0L;
    }

    public boolean isDebugEnabled() {
        return false;
    }

    public static ExecutorService a(String name) {
        return Jarvis.newExecutor(name);
    }

    public static Thread a(String name, Runnable runnable) {
        return Jarvis.newThread(name, runnable);
    }

    public static ThreadPoolExecutor a(String name, int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        return Jarvis.newThreadPoolExecutor(name, corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                threadFactory);
    }

    public static ThreadPoolExecutor a(String name, int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
            RejectedExecutionHandler handler) {
        return Jarvis.newThreadPoolExecutor(name, corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                threadFactory, handler);
    }
}
