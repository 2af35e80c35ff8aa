/*
 * Holds three shared executors: a Handler on the main looper, a scheduled pool of three threads,
 * and a single-thread scheduled executor. Every helper silently ignores a null runnable. The other
 * helpers either run a task now, post it, or schedule it after a delay in milliseconds.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils2 {

    static {
        Paladin.record(7664373435973487492L);
    }

    public static final String TAG = "ThreadUtils";

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The pool has three threads, so up to three io tasks run at once and any further tasks wait
     * in the queue.
     */
    public static final ScheduledExecutorService ioExecutor = Jarvis
            .newScheduledThreadPool("boss-wifi-io", 3);

    /**
     * With a single worker thread, tasks never overlap, and tasks passed to execute run in the
     * order they were submitted.
     */
    public static final ScheduledExecutorService singleExecutor = Jarvis
            .newSingleThreadScheduledExecutor("boss-wifi-single");

    /**
     * 主线程
     */
    private static void postOnMain(@Nullable Runnable runnable) {
        if (runnable == null) {
            return;
        }

        mainHandler.post(runnable);
    }

    public static void postOnMainDelayed(@Nullable Runnable runnable, long millis) {
        if (runnable == null) {
            return;
        }

        // The delay is counted in milliseconds from the time of posting; a delay of 0 behaves like
        // a plain post.
        mainHandler.postDelayed(runnable, millis);
    }

    /**
     * IO 线程池
     */
    private static void runOnIo(@Nullable Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // The task moves to the pool only when the caller is on the main thread; on any other
        // thread it runs inline and blocks the caller until it finishes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ioExecutor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    private static void scheduleOnIo(@Nullable Runnable runnable, long millis) {
        if (runnable == null) {
            return;
        }

        ioExecutor.schedule(runnable, millis, TimeUnit.MILLISECONDS);
    }

    /**
     * 单线程调度器
     */
    private static void runOnSingle(@Nullable Runnable runnable) {
        if (runnable == null) {
            return;
        }

        singleExecutor.execute(runnable);
    }

    private static void scheduleOnSingle(@Nullable Runnable runnable, long millis) {
        if (runnable == null) {
            return;
        }

        singleExecutor.schedule(runnable, millis, TimeUnit.MILLISECONDS);
    }
}
