package com.sankuai.xm.base.init;

import com.sankuai.xm.log.MLog;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

/**
 * One setup step of the SDK, run in three phases by init: onSyncInit on the calling thread, then
 * onAsyncInit on an IO thread, then onAllInitComplete once that has finished.
 */
public abstract class BaseInit<T> {

    public abstract String getTag();

    public void onSyncInit(T param) {
    }

    public void onAsyncInit(T param) {
    }

    public void onAllInitComplete(T param) {
        MLog.i(getTag(), "init complete");
    }

    public void init(final T param) {
        onSyncInit(param);
        ThreadPoolScheduler.getInstance().runOnIOThread(new Runnable() {
            @Override
            public void run() {
                onAsyncInit(param);
                onAllInitComplete(param);
            }
        });
    }
}
