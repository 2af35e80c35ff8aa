/*
 * Keeps one delivery interval per Loader in a shared concurrent map and reports the smallest one,
 * so the shortest interval any registered loader asked for wins. Callers add an entry when a
 * loader starts, remove it when the loader goes away, and read getMinInterval to pace delivery;
 * all three work on the same map, so they can be called from different threads without extra
 * locking.
 */
package com.meituan.android.common.locate.strategy;

import android.support.v4.content.Loader;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeliverIntervalStrategy {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One entry per loader; adding again for the same loader overwrites its earlier interval.
     */
    public final Map<Loader, Long> deliverIntervals = new ConcurrentHashMap<>();

    static {
        Paladin.record(2265620385930752510L);
    }

    private DeliverIntervalStrategy() {
    }

    /**
     * If PatchProxy reports support, its dispatched result is returned; otherwise the holder's
     * single instance is returned.
     */
    public static DeliverIntervalStrategy getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "e90240435ef70c30e1aeb3a12d331ed2", 4611686018427387904L)) {
            return (DeliverIntervalStrategy) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "e90240435ef70c30e1aeb3a12d331ed2");
        }
        return DeliverIntervalStrategy.InstanceHolder.getInstance();
    }

    /**
     * The JVM initializes this nested class once, on first access, and does so thread-safely,
     * which makes INSTANCE a lazy singleton without locking.
     */
    public static class InstanceHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final DeliverIntervalStrategy INSTANCE = new DeliverIntervalStrategy();

        public static DeliverIntervalStrategy getInstance() {
            return INSTANCE;
        }
    }

    public void removeInterval(Loader loader) {
        try {
            deliverIntervals.remove(loader);
        } catch (Exception e) {
            // A null loader makes ConcurrentHashMap throw NullPointerException; it is logged at
            // level 3 and never reaches the caller.
            LogUtils2.log("DeliverIntervalInfoStrategy ::removeDeliverInterval:: Exception: " + e.toString(), 3);
        }
    }

    public void addInterval(Loader loader, long deliverInterval) {
        Object[] objArr = {loader, Long.valueOf(deliverInterval)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "842c69676a0431eb5800e2f2a07ab862", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "842c69676a0431eb5800e2f2a07ab862");
            return;
        }
        try {
            deliverIntervals.put(loader, deliverInterval);
        } catch (Exception e) {
            LogUtils2.log("DeliverIntervalInfoStrategy ::addDeliverIntervalInfo:: Exception: " + e.toString(), 3);
        }
    }

    /**
     * Returns 30000 when no loader is registered, otherwise the smallest stored value: intervals
     * 5000 and 2000 give 2000.
     */
    public long getMinInterval() {
        if (deliverIntervals.isEmpty()) {
            return 30000L;
        }
        long minInterval = Long.MAX_VALUE;
        try {
            for (Map.Entry<Loader, Long> entry : deliverIntervals.entrySet()) {
                minInterval = Math.min(minInterval, entry.getValue());
            }
        } catch (Exception e) {
            LogUtils2.log("DeliverIntervalInfoStrategy ::getMinDeliverInterval:: Exception: " + e.toString(), 3);
        }
        LogUtils2.log("DeliverIntervalInfoStrategy ::getMinDeliverInterval:: " + minInterval, 1);
        return minInterval;
    }
}
