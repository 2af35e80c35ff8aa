/*
 * Base for single-threaded consumers of a BoundedQueue. start spawns one named thread that polls
 * the queue repeatedly with a two-second timeout and hands each result to the subclass's process,
 * including null when the poll times out. Subclasses therefore get a periodic null tick while
 * idle, which they use to flush partial batches. running is volatile so that clearing it in stop
 * is seen by the loop, which exits once its current poll returns.
 */
package com.meituan.qcs.carrier;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

/**
 * 队列消费器基类
 */
public abstract class QueueWorker<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    public BoundedQueue<T> queue;
    /**
     * Read by the worker loop on every iteration; volatile so a change made from another thread is
     * visible to it.
     */
    public volatile boolean running;

    public QueueWorker(@NonNull String name, @NonNull BoundedQueue<T> queue) {
        Object[] objects = new Object[]{name, queue};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "0722a1d098c26632792710f12131fd5b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false,
                    "0722a1d098c26632792710f12131fd5b");
            return;
        }
        this.name = name;
        this.queue = queue;
    }

    public final void start() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "8dd4ce4c8ab1a62f7472b8260aad01e1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false,
                    "8dd4ce4c8ab1a62f7472b8260aad01e1");
            return;
        }
        // A call made while running is already true does nothing, so a started worker is not given
        // a second loop.
        if (!running) {
            running = true;

            Thread thread = JarvisThreads.newThread(name, new Runnable() {
                @Override
                public final void run() {
                    while (running) {
                        try {
                            // poll waits at most two seconds, so an idle worker gets process(null)
                            // about that often and rechecks running after each return.
                            process(queue.poll(2, TimeUnit.SECONDS));
                        } catch (InterruptedException e) {
                            // interrupted while waiting; the loop checks running again
                        }
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * Only clears the flag and does not interrupt the thread, so a loop blocked in poll sees the
     * change once poll returns.
     */
    private void stop() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "962b5a07c1174449733a5797795a24ac",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false,
                    "962b5a07c1174449733a5797795a24ac");
            return;
        }
        if (running) {
            running = false;
        }
    }

    /**
     * Called on the worker thread with the polled item, or with null after a timed-out poll, so
     * implementations must accept null.
     */
    public abstract void process(@Nullable T event);
}
