/*
 * Singleton that offers a main-looper Handler for immediate and delayed UI posts and a cached
 * thread pool for background work.
 */
package com.sankuai.wme.asg.util;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsgThreadManager {
    public Handler mMainHandler = null;
    public ExecutorService mIOThreadPool = null;

    static {
        Paladin.record(409516239001001553L);
    }
    private static class InstanceHolder {
        /**
         * Built on the first getInstance call; class initialization makes that thread-safe.
         */
        public static AsgThreadManager instance = new AsgThreadManager();
    }

    public static AsgThreadManager getInstance() {
        return AsgThreadManager.InstanceHolder.instance;
    }

    private AsgThreadManager() {
        mMainHandler = new Handler(Looper.getMainLooper());
        // The cached pool creates threads on demand and reuses idle ones.
        mIOThreadPool = Executors.newCachedThreadPool();
    }

    public void postUI(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    public void postDelay(Runnable runnable, long delayTime) {
        mMainHandler.postDelayed(runnable, delayTime);
    }

    public void postIO(Runnable runnable) {
        // Work submitted after the pool is shut down is dropped silently.
        if (mIOThreadPool == null || mIOThreadPool.isShutdown()) {
            return;
        }
        try {
            mIOThreadPool.execute(runnable);
        } catch (Exception ex) {
            // A rejected submission is printed, not rethrown.
            ex.printStackTrace();
        }
    }
}
