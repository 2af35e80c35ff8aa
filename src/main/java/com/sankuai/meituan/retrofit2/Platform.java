package com.sankuai.meituan.retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Where enqueued calls run (a shared pool of daemon threads) and where their callbacks are
 * delivered (the Android main thread, or the calling thread where there is no main looper).
 */
final class Platform {
    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "Retrofit-" + THREAD_COUNT.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private Platform() {
    }

    static void background(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    static void callback(Runnable runnable) {
        Looper mainLooper = null;
        try {
            mainLooper = Looper.getMainLooper();
        } catch (RuntimeException ignored) {
            // no Android main thread here
        }
        if (mainLooper != null) {
            new Handler(mainLooper).post(runnable);
        } else {
            runnable.run();
        }
    }
}
