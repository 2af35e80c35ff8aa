package com.meituan.msi.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on the main (UI) thread.
 */
public final class MainThreadPoster {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static volatile ScheduledExecutorService timer;

    private MainThreadPoster() {
    }

    /**
     * Runs task on the main thread: at once when called there, otherwise as soon as the main
     * thread gets to it.
     */
    public static void post(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    /**
     * Runs task on the main thread after the delay. Cancelling the returned future before then
     * keeps it from running.
     */
    public static ScheduledFuture<?> schedule(final Runnable task, long delay, TimeUnit unit) {
        return timer().schedule(new Runnable() {
            @Override
            public void run() {
                MAIN_HANDLER.post(task);
            }
        }, delay, unit);
    }

    private static ScheduledExecutorService timer() {
        if (timer == null) {
            synchronized (MainThreadPoster.class) {
                if (timer == null) {
                    timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread thread = new Thread(r, "msi-main-poster-timer");
                            thread.setDaemon(true);
                            return thread;
                        }
                    });
                }
            }
        }
        return timer;
    }

    /**
     * Always queues: the task runs on the main thread after the caller's current work, even when
     * the caller is on the main thread itself.
     */
    public static final class Poster {

        private Poster() {
        }

        public static void post(Runnable task) {
            MAIN_HANDLER.post(task);
        }
    }
}
