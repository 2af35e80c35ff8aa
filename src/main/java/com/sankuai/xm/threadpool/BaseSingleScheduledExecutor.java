/*
 * Wraps a single-thread scheduled executor tagged with an integer key, and lets callers test
 * whether a thread name belongs to its worker thread. The worker's name is built from that key,
 * and the factory records the worker so that name checks can compare against it.
 */
package com.sankuai.xm.threadpool;

import android.text.TextUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class BaseSingleScheduledExecutor {
    private int mKey;
    private ScheduledExecutorService mExecutor;
    private Thread mThread;

    public BaseSingleScheduledExecutor(final int key) {
        mKey = key;
        // The factory stores each thread it creates in mThread, so same() compares against the
        // most recently created worker; the executor creates that thread only when the first task
        // is submitted.
        mExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                mThread = new Thread(r, "BaseSingleScheduledExecutor_" + key);
                return mThread;
            }
        });
    }

    public int getKey() {
        return mKey;
    }

    public ScheduledExecutorService getExecutor() {
        return mExecutor;
    }

    // Whether the given thread name is the name of this executor's worker thread.
    public boolean same(String name) {
        // Until a worker exists the comparison is against an empty string, so no real thread name
        // matches before a task has been submitted.
        return TextUtils.equals(name, mThread == null ? "" : mThread.getName());
    }
}
