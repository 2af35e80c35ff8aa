package com.sankuai.wme.order.today.increase.ads;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Limits refetches of the business message stream: a fetch is due when forced, before the first
 * successful one, or once the last one is an hour old.
 */
public class FetchThrottle {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Time of the last successful fetch in milliseconds; 0 means none yet.
     */
    public long lastFetchTime;

    /**
     * An elapsed time of zero or less also fetches, which covers a clock set backwards.
     */
    public boolean shouldFetch(boolean force) {
        if (force) {
            return true;
        }
        long elapsed = System.currentTimeMillis() - lastFetchTime;
        return lastFetchTime == 0L || elapsed >= 3600000L || elapsed <= 0L;
    }

    public void markFetched() {
        lastFetchTime = System.currentTimeMillis();
    }
}
