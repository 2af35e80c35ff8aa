/*
 * Runs KDB background tasks on one lazily created scheduled pool of three threads named "KDBPool",
 * which every method reaches through getExecutor.
 */
package com.meituan.android.pin.bosswifi.pinstub.report;

import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 执行器
 *
 */
public final class TaskExecutor {

    /**
     * This field is public and mutable, and it stays null until getExecutor first runs, so reading
     * it directly can return null.
     */
    public static ScheduledExecutorService executor;



    static {
        Paladin.record(4445148790331941205L);
    }

    /**
     * Synchronized, so concurrent first callers still create only one pool.
     */
    private static synchronized ScheduledExecutorService getExecutor(){
        if (executor == null){
            executor = Jarvis.newScheduledThreadPool("KDBPool", 3);
        }
        return  executor;
    }

    /**
     * 直接执行
     */
    public static void execute2(Runnable task) {
        if (task == null) {
            return;
        }
        getExecutor().execute(task);
    }

    /**
     * 主线程安全执行，防止阻塞
     */
    private static void runOffMainThread(Runnable task) {
        if (task == null) {
            return;
        }
        // On the main thread the task goes to the pool; on any other thread it runs synchronously
        // on the caller.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            //主线程才去开线程
            getExecutor().execute(task);
        } else {
            task.run();
        }
    }

    /**
     * 延时执行
     */
    private static void schedule2(Runnable task, long delay) {
        // The delay is in milliseconds.
        getExecutor().schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * 提交到线程池执行
     *
     */
    private static void executeAsync(Runnable task) {
        getExecutor().execute(task);
    }

}
