package com.sankuai.xm.base.db;

import com.sankuai.xm.base.callback.Callback;

/**
 * A task for BaseDBProxy.execute. A sync task makes execute wait until it has run; the callback
 * hears of it (onFailure) only when the task could not run because the database is not ready, or
 * when the task threw.
 */
public abstract class DBRunnable implements Runnable {

    private volatile boolean mSync;
    private volatile Callback<?> mCallback;

    public boolean isSync() {
        return mSync;
    }

    public void setSync(boolean sync) {
        mSync = sync;
    }

    public Callback<?> getCallback() {
        return mCallback;
    }

    public void setCallback(Callback<?> callback) {
        mCallback = callback;
    }
}
