/*
 * Keeps one location timeout per Loader in a concurrent map and reports the smallest and the
 * largest of them. Callers add a timeout when a loader starts and remove it when the loader is
 * done. Both queries return 60000 when no loader is registered.
 */
package com.meituan.android.common.locate.strategy;

import android.support.v4.content.Loader;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimeoutStrategy {

    public static volatile TimeoutStrategy instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One entry per loader; adding again for the same loader overwrites its earlier timeout.
     */
    public final Map<Loader, Long> timeouts = new ConcurrentHashMap<>();

    static {
        Paladin.record(232780582427582629L);
    }

    public TimeoutStrategy() {
    }

    /**
     * Double-checked lazy singleton on a volatile field, so the instance is built at most once
     * even when threads race.
     */
    public static TimeoutStrategy getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "dd5b6d63c06465ff6445f02bfc62f4c0", 4611686018427387904L)) {
            return (TimeoutStrategy) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "dd5b6d63c06465ff6445f02bfc62f4c0");
        }
        if (instance == null) {
            synchronized (TimeoutStrategy.class) {
                if (instance == null) {
                    instance = new TimeoutStrategy();
                }
            }
        }
        return instance;
    }

    public void removeTimeout(Loader loader) {
        try {
            // A null loader makes ConcurrentHashMap throw NullPointerException, which is caught
            // and logged at level 3.
            timeouts.remove(loader);
        } catch (Exception e) {
            LogUtils2.log("LocationTimeoutInfoStrategy ::removeTimeoutInfo:: Exception: " + e.toString(), 3);
        }
    }

    public void addTimeout(Loader loader, long timeout) {
        try {
            timeouts.put(loader, timeout);
        } catch (Exception e) {
            LogUtils2.log("SystemLocatorV3::addTimeoutInfo:: Exception: " + e.toString(), 3);
        }
    }

    /**
     * Returns 60000 when the map is empty, otherwise the smallest value: timeouts 10000 and 30000
     * give 10000.
     */
    public long getMinTimeout() {
        if (timeouts.isEmpty()) {
            return 60000L;
        }
        long minTimeout = Long.MAX_VALUE;
        try {
            for (Map.Entry<Loader, Long> entry : timeouts.entrySet()) {
                minTimeout = Math.min(minTimeout, entry.getValue());
            }
        } catch (Exception e) {
            LogUtils2.log("LocationTimeoutInfoStrategy ::getMinTimeoutValue:: Exception: " + e.toString(), 3);
        }
        LogUtils2.log("LocationTimeoutInfoStrategy ::getMinTimeoutValue:: " + minTimeout, 1);
        return minTimeout;
    }

    /**
     * Mirrors getMinTimeout but keeps the largest value: timeouts 10000 and 30000 give 30000, and
     * an empty map gives 60000.
     */
    public long getMaxTimeout() {
        if (timeouts.isEmpty()) {
            return 60000L;
        }
        long maxTimeout = Long.MIN_VALUE;
        try {
            for (Map.Entry<Loader, Long> entry : timeouts.entrySet()) {
                maxTimeout = Math.max(maxTimeout, entry.getValue());
            }
        } catch (Exception e) {
            LogUtils2.log("LocationTimeoutInfoStrategy ::getMaxTimeoutValue:: Exception: " + e.toString(), 3);
        }
        LogUtils2.log("LocationTimeoutInfoStrategy ::getMaxTimeoutValue:: " + maxTimeout, 1);
        return maxTimeout;
    }
}
