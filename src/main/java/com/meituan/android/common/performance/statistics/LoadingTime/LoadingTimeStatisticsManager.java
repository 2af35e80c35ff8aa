/*
 * Tracks page loading times by string key. One LoadingTimeStatistics per key is created on first
 * use and kept in a concurrent map, and the start, flag and end methods forward to it. A single
 * shared manager comes from getInstance. init must run before GUI flags are recorded, because
 * those are posted to a main-thread Handler that init creates. release ends the tracked statistics
 * and drops the shared instance, so the next getInstance builds a fresh one. Every method first
 * asks PatchProxy.isSupport; when it answers true, the call goes to PatchProxy.accessDispatch
 * instead of the method's own body.
 */
package com.meituan.android.common.performance.statistics.LoadingTime;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;

public class LoadingTimeStatisticsManager {
    /**
     * Keyed by the caller's key and filled lazily by getLoadingTimeStatistics; release reads it
     * but does not empty it.
     */
    private ConcurrentHashMap<String, LoadingTimeStatistics> mStatisticsHashMap;
    /**
     * Null until init runs; while it is null, statisticsFlagGuiLoadTime drops its call.
     */
    private Handler mHandler;
    /**
     * Set by init and reset by release; it is exposed only through isInit, and the other methods
     * do not check it.
     */
    private boolean mInit;
    static public ChangeQuickRedirect changeQuickRedirect;

    public LoadingTimeStatisticsManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "209c70f1b05afc8c23818be22cce6e45", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "209c70f1b05afc8c23818be22cce6e45", new Class[0], Void.TYPE);
        } else {
            this.mStatisticsHashMap = new ConcurrentHashMap<>();
        }
    }

    /**
     * volatile so a thread that sees a non-null reference outside the lock in getInstance also
     * sees the manager's constructed fields.
     */
    private volatile static LoadingTimeStatisticsManager mInstance = null;

    public static LoadingTimeStatisticsManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a6fcd5781e4d2d75d2a2477b3d1a3996", 4611686018427387904L, new Class[0], LoadingTimeStatisticsManager.class)) {
            return (LoadingTimeStatisticsManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a6fcd5781e4d2d75d2a2477b3d1a3996", new Class[0], LoadingTimeStatisticsManager.class);
        }
        // Double-checked locking: the outer test skips the lock on the common path, and the inner
        // test stops two threads that both saw null from each building a manager.
        if (mInstance == null) {
            synchronized (LoadingTimeStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new LoadingTimeStatisticsManager();
                }
            }
        }
        return mInstance;
    }

    public static void release() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5b707a6eefeea2362fcf53280ed9052d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5b707a6eefeea2362fcf53280ed9052d", new Class[0], Void.TYPE);
            return;
        }
        // Unless it is dispatched through PatchProxy, getInstance returns a manager. When none
        // exists it creates an empty one, and the loop below then has nothing to end.
        LoadingTimeStatisticsManager manager = getInstance();
        if (manager != null) {
            manager.mInit = false;
            LoadingTimeStatistics last = null;
            // end is called on each tracked statistic. release is then called once, on whichever
            // entry the map's iteration visited last, and not at all when the map is empty.
            for (ConcurrentHashMap.Entry<String, LoadingTimeStatistics> entry : manager.mStatisticsHashMap.entrySet()) {
                last = entry.getValue();
                last.end();
            }
            if (last != null) {
                last.release();
            }
        }
        // Later getInstance calls build a new manager with an empty map and mInit false, so init
        // must be called again before GUI flags are recorded.
        mInstance = null;
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1a2ac34f29b123135e9b24ad6dc28e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1a2ac34f29b123135e9b24ad6dc28e8", new Class[0], Void.TYPE);
            return;
        }
        mInit = true;
        // Each call replaces the Handler. It is bound to the main looper, so posted GUI flags run
        // on the main thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public boolean isInit() {
        return mInit;
    }

    public void statisticsStart(final String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "99e13f066558ad750d8ca43a1a9308b0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "99e13f066558ad750d8ca43a1a9308b0", new Class[]{String.class}, Void.TYPE);
        } else {
            // Creates and initialises the statistic for this key if it does not exist yet.
            getLoadingTimeStatistics(key).start();
        }
    }

    public void statisticsFlagGuiLoadTime(final String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "9c619be9af6b1a41f47c38896bd29705", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "9c619be9af6b1a41f47c38896bd29705", new Class[]{String.class}, Void.TYPE);
        } else if (mHandler != null) {
            // Posting defers the GUI flag until the main thread reaches this message, after any
            // work already queued there; key is final so the Runnable can capture it.
            mHandler.post(new Runnable() {
                static public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "220496cbde20ddbf017cd878329dc9e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "220496cbde20ddbf017cd878329dc9e3", new Class[0], Void.TYPE);
                    } else {
                        getLoadingTimeStatistics(key).flagGuiLoadTime();
                    }
                }
            });
        }
    }

    public void statisticsFlagTotalLoadTime(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "36a441b86c3c723bc7930bd7e3d8bbe3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "36a441b86c3c723bc7930bd7e3d8bbe3", new Class[]{String.class}, Void.TYPE);
        } else {
            getLoadingTimeStatistics(key).flagTotalLoadTime();
        }
    }

    public void statisticsFlagTotalLoadTime(String key, String url) {
        if (PatchProxy.isSupport(new Object[]{key, url}, this, changeQuickRedirect, false, "5ff28d0d8c451f4002dfc4a15c53fc1c", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, url}, this, changeQuickRedirect, false, "5ff28d0d8c451f4002dfc4a15c53fc1c", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Works like the single-argument overload but also passes url on to the statistic.
            getLoadingTimeStatistics(key).flagTotalLoadTime(url);
        }
    }

    public void statisticsEnd(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "5b8239975899202db0377468e24bfc88", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "5b8239975899202db0377468e24bfc88", new Class[]{String.class}, Void.TYPE);
        } else {
            getLoadingTimeStatistics(key).end();
        }
    }

    /**
     * Returns the statistic for key, creating and initialising one on first use, so callers never
     * receive a missing entry.
     */
    private LoadingTimeStatistics getLoadingTimeStatistics(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "480b51fccd1a977d051b187a4673943e", 4611686018427387904L, new Class[]{String.class}, LoadingTimeStatistics.class)) {
            return (LoadingTimeStatistics) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "480b51fccd1a977d051b187a4673943e", new Class[]{String.class}, LoadingTimeStatistics.class);
        }
        LoadingTimeStatistics statistics = this.mStatisticsHashMap.get(key);
        if (statistics == null) {
            statistics = new LoadingTimeStatistics(key);
            statistics.init();
            // Two threads may both miss the get and each build a statistic. putIfAbsent keeps the
            // first one stored and returns it to the other thread, whose already-initialised
            // instance is discarded, so every caller for a key shares one object.
            LoadingTimeStatistics _statistics = this.mStatisticsHashMap.putIfAbsent(key, statistics);
            if (_statistics != null) {
                statistics = _statistics;
            }
        }
        return statistics;
    }
}
