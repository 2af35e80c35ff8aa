/*
 * Runs submitted Runnables one at a time, in submission order, on one worker thread fed by a
 * blocking queue, or runs them at once on the caller's thread when work-thread mode is off.
 * execute enqueues a task and starts the worker lazily on the first submission. run takes tasks
 * from the queue until the thread is interrupted. quit marks the dispatcher finished and
 * interrupts the worker, and from then on execute drops new tasks without running them.
 */
package com.dianping.nvtunnelkit.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Dispatcher task in single thread. default use work thread.
 */
public class SingleDispatcherTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8454138562674676605L);
    }

    public final Thread mThread;
    /**
     * Becomes true the first time the worker thread is started and is never reset, because a
     * Thread can be started only once.
     */
    public final AtomicBoolean mThreadStarted;
    /**
     * Becomes true once through quit and is never reset; execute checks it first.
     */
    public final AtomicBoolean mThreadQuit;
    public final BlockingQueue<Runnable> mTasks;
    public final boolean mUseWorkThread;

    public SingleDispatcherTask() {
        this(true, "single-dispatcher-task");
    }

    public SingleDispatcherTask(boolean useWorkThread, String name) {
        mUseWorkThread = useWorkThread;
        mThreadStarted = new AtomicBoolean(false);
        mThreadQuit = new AtomicBoolean(false);
        // The queue and thread exist only in work-thread mode and stay null otherwise, which is
        // why execute runs the task inline before it would touch them.
        mTasks = mUseWorkThread ? new LinkedBlockingQueue<>() : null;
        mThread = mUseWorkThread ? Jarvis.newThread(name, this) : null;
    }

    public void execute(Runnable task) {
        if (mThreadQuit.get()) {
            return;
        }
        if (!mUseWorkThread) {
            task.run();
            return;
        }
        mTasks.add(task);
        if (mThreadStarted.get()) {
            return;
        }
        // Several callers can pass the check above at the same moment; compareAndSet lets exactly
        // one of them start the thread. If quit ran before the first task, the thread is never
        // started.
        if (mThreadStarted.compareAndSet(false, true)) {
            mThread.start();
        }
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                // take() blocks while the queue is empty, so an idle worker waits here until a
                // task arrives or the thread is interrupted.
                mTasks.take().run();
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public void quit() {
        if (mThreadQuit.get()) {
            return;
        }
        // The interrupt makes a blocked take() throw, or fails the loop check after the current
        // task, so any tasks still queued are left unrun.
        if (mThreadQuit.compareAndSet(false, true)) {
            if (mUseWorkThread && mThread != null) {
                mThread.interrupt();
            }
        }
    }
}
