package com.sankuai.xm.extendwrapper;

import com.sankuai.xm.extend.ExtendManager;
import com.sankuai.xm.threadpool.BaseScheduler;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

/**
 * Runs SDK tasks on the thread pool the app supplies (ExtendManager.getThreadPool) when it is a
 * ThreadPoolScheduler, otherwise on the shared ThreadPoolScheduler.
 */
public class ThreadPoolWrapper extends IExtendWrapper {
    private static volatile ThreadPoolWrapper sInstance;
    private volatile ThreadPoolScheduler mTarget;

    public static ThreadPoolWrapper getInstance() {
        if (sInstance == null) {
            synchronized (ThreadPoolWrapper.class) {
                if (sInstance == null) {
                    ThreadPoolWrapper wrapper = new ThreadPoolWrapper();
                    wrapper.setTarget();
                    sInstance = wrapper;
                }
            }
        }
        return sInstance;
    }

    @Override
    public void setTarget() {
        BaseScheduler scheduler = ExtendManager.getInstance().getThreadPool();
        mTarget = scheduler instanceof ThreadPoolScheduler ? (ThreadPoolScheduler) scheduler : ThreadPoolScheduler.getInstance();
    }

    public void runOnIOThread(Runnable runnable) {
        mTarget.runOnIOThread(runnable);
    }

    public void runOnIOThread(Runnable runnable, long delayInMillis) {
        mTarget.runOnIOThread(runnable, delayInMillis);
    }

    public void runOnPoolThread(int type, int priority, Runnable runnable) {
        mTarget.runOnPoolThread(type, priority, runnable);
    }

    public void runOnPoolThread(int type, int priority, Runnable runnable, long delayInMills) {
        mTarget.runOnPoolThread(type, priority, runnable, delayInMills);
    }

    public void runOnQueueThread(int type, Runnable runnable) {
        mTarget.runOnQueueThread(type, runnable);
    }

    public void runOnQueueThread(int type, Runnable runnable, long delayInMills) {
        mTarget.runOnQueueThread(type, runnable, delayInMills);
    }
}
