/*
 * Judges whether a stored blob entry is fresh from the request's default cache type. NORMAL
 * entries stay valid for five minutes, HOURLY entries for one hour, and DAILY entries until the
 * start of the current day in UTC+8. CRITICAL entries count as valid whenever data is present, and
 * entries timestamped after the current clock fail. The resulting Response carries the stored
 * data, headers and time, marked as from cache, so the base exec can drop entries it rejects.
 */
package com.dianping.babel.cache;

import com.dianping.babel.Request;
import com.dianping.babel.Response;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RxBlobCacheService extends RxBaseCacheService {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(719091145464800753L);
    }

    public RxBlobCacheService(ICacheOperate cacheOperate) {
        super(cacheOperate);
    }

    @Override
    public Response checkCache(Request req, Cache cache) {
        int compareResult;
        Object[] objArr = {req, cache};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e37bca2f58e892afe58766a7dc39e4f3", 4611686018427387904L)) {
            return (Response) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e37bca2f58e892afe58766a7dc39e4f3");
        }
        // Missing data, or any type other than NORMAL, HOURLY and DAILY, gives 1 (not fresh);
        // CRITICAL is granted success further down.
        if (cache == null || cache.data == null || !(req.defaultCacheType() == CacheType.NORMAL || req.defaultCacheType() == CacheType.HOURLY || req.defaultCacheType() == CacheType.DAILY)) {
            compareResult = 1;
        } else {
            long currentTime = System.currentTimeMillis();
            long currentDay = today(currentTime);
            long cacheAge = currentTime - cache.time;
            if (req.defaultCacheType() == CacheType.NORMAL) {
                // 300000 ms is five minutes; a negative age means the entry's time is ahead of the
                // clock, and it is rejected.
                compareResult = (cacheAge >= 0 && cacheAge <= 300000L) ? 0 : 1;
            } else if (req.defaultCacheType() == CacheType.HOURLY) {
                compareResult = (cacheAge >= 0 && cacheAge <= 3600000L) ? 0 : 1;
            } else if (req.defaultCacheType() == CacheType.DAILY) {
                // DAILY entries expire at the day boundary, not by age: at 10:00 UTC+8, an entry
                // stored at 23:30 the previous day is before currentDay and fails, though it is
                // only 10.5 hours old.
                compareResult = (cacheAge < 0 || cache.time < currentDay) ? 1 : 0;
            } else {
                throw new RuntimeException("unknown cache type " + req.defaultCacheType());
            }
        }
        boolean isSuccess = compareResult == 0;
        if (req.defaultCacheType() == CacheType.CRITICAL && cache != null && cache.data != null) {
            isSuccess = true;
        }
        // Without data the Response carries only the error and no result; with data, success
        // reflects the freshness check.
        return (cache == null || cache.data == null) ? new Response.Builder().statusCode(0).isCache(true).error("error.").build() : new Response.Builder().statusCode(0).result(cache.data).headers(jsonStringToHeaderList(cache.header)).isCache(true).lastCacheTime(cache.time).success(isSuccess).build();
    }

    // Start of the current day in UTC+8, in epoch milliseconds.
    private long today(long currentTime) {
        // The 8-hour shift moves to local time before flooring to whole days. Example: 1 day 20 h
        // UTC becomes 2 days 4 h, which floors to 2 days; subtracting 8 h gives 1 day 16 h UTC,
        // which is local midnight.
        long currentTimezone = currentTime + 28800000;
        long currentDay = (86400000 * (currentTimezone / 86400000)) - 28800000;
        return currentDay;
    }
}
