/*
 * Holds one process-wide timestamp of the last refresh: it starts at 0, and updateLastRefreshTime
 * overwrites it with the current wall-clock time in milliseconds, which getLastRefreshTime
 * returns.
 */
package com.sankuai.meituan.retail.seed;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeedRefreshClock {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static long lastRefreshTime;

    static {
        Paladin.record(5443649293500617904L);
        // 0 means no update yet in this process, so an elapsed-time check against now sees a gap
        // as large as the current epoch milliseconds.
        lastRefreshTime = 0L;
    }

    public static long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public static void updateLastRefreshTime() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c7e479192dd48ca099f0a0f6d10e6311",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "c7e479192dd48ca099f0a0f6d10e6311");
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
    }
}
