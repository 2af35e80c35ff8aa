package com.meituan.android.cipstorage;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The task executor used when the environment names none: storage work runs on one background
 * thread, urgent work on a second one so that it does not wait behind long cleaning, and idle work
 * once the main thread has nothing else to do.
 */
public final class DefaultStrategyCallback implements TaskExecutor {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ScheduledThreadPoolExecutor background = newExecutor("cips-background");

    public final ScheduledThreadPoolExecutor urgent = newExecutor("cips-urgent");

    /**
     * Posted tasks that have not run yet, so that cancel can find them.
     */
    public final Map<Runnable, Future<?>> pending = new ConcurrentHashMap<>();

    private static ScheduledThreadPoolExecutor newExecutor(final String name) {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                thread.setPriority(Thread.MIN_PRIORITY);
                return thread;
            }
        });
        executor.setRemoveOnCancelPolicy(true);
        return executor;
    }

    private void schedule(ScheduledThreadPoolExecutor executor, final Runnable task, long delayMills) {
        if (task == null) {
            return;
        }
        Runnable wrapper = new Runnable() {
            @Override
            public void run() {
                synchronized (pending) {
                    pending.remove(task);
                }
                task.run();
            }
        };
        synchronized (pending) {
            pending.put(task, executor.schedule(wrapper, Math.max(0, delayMills), TimeUnit.MILLISECONDS));
        }
    }

    @Override
    public void post(Runnable task) {
        schedule(background, task, 0);
    }

    @Override
    public void postDelayed(Runnable task, long delayMills) {
        schedule(background, task, delayMills);
    }

    /**
     * isForeground is not told apart any more; the task is posted with its delay.
     */
    @Deprecated
    @Override
    public void postDelayedCompat(Runnable task, long delayMills, boolean isForeground) {
        schedule(background, task, delayMills);
    }

    @Override
    public void postUrgent(Runnable task) {
        schedule(urgent, task, 0);
    }

    @Override
    public void postUrgentDelayed(Runnable task, long delayMills) {
        schedule(urgent, task, delayMills);
    }

    /**
     * Waits for the main thread's queue to become idle, then runs the task in the background.
     */
    @Override
    public void postIdle(final Runnable task) {
        if (task == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        post(task);
                        return false;
                    }
                });
            }
        });
    }

    @Override
    public void postBackground(Runnable task) {
        schedule(background, task, 0);
    }

    @Override
    public void cancel(Runnable task) {
        if (task == null) {
            return;
        }
        Future<?> future = pending.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}
