/*
 * Decides whether a stored Cache entry may answer a Request, and wraps the entry in a Response
 * marked as cached. The cache store given to the constructor is handed to RxBaseCacheService.
 * checkCache only reads the given entry and the request's default cache type, then builds the
 * Response from the entry's bytes, time and header string.
 */
package com.dianping.nvnetwork.cache;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.util.DateUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RxBlobCacheService extends RxBaseCacheService {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4234809770917894328L);
    }

    public RxBlobCacheService(ICacheOperate cacheDBService) {
        super(cacheDBService);
        Object[] args = {cacheDBService};
        ChangeQuickRedirect redirect = RxBlobCacheService.changeQuickRedirect;
        // When a runtime patch is registered for this constructor, PatchProxy runs it and the rest
        // of the body is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "202c1b0a7844f0a4cc95e5cc10a789c9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "202c1b0a7844f0a4cc95e5cc10a789c9");
            return;
        }
    }

    @Override
    public Response checkCache(Request request, Cache cache) {
        Object[] args = {request, cache};
        ChangeQuickRedirect redirect = RxBlobCacheService.changeQuickRedirect;
        // A registered patch replaces the whole check, and its result is returned as it is.
        if (PatchProxy.isSupport(args, this, redirect, false, "fd886b3eeae5a32cc9388c79f3cb4b2d",
                6917529027641081856L)) {
            return (Response) PatchProxy.accessDispatch(args, this, redirect, false,
                    "fd886b3eeae5a32cc9388c79f3cb4b2d");
        }
        boolean success;
        boolean isValid;
        // A missing entry or body, or any type other than NORMAL, HOURLY or DAILY (CRITICAL
        // included), is never valid by age.
        if (cache == null || cache.data == null || !(
                request.defaultCacheType() == CacheType.NORMAL ||
                        request.defaultCacheType() == CacheType.HOURLY ||
                        request.defaultCacheType() == CacheType.DAILY)) {
            isValid = false;
        } else {
            long currentTime = System.currentTimeMillis();
            // span is the entry's age in milliseconds, and a negative span fails every age rule.
            // Example: an entry stored 200000 ms ago under NORMAL gives 200000 ≤ 300000, so it is
            // valid; one stored 400000 ms ago is not.
            long span = currentTime - cache.time;
            long time = cache.time;
            long today = DateUtil.today(currentTime);
            if (request.defaultCacheType() == CacheType.NORMAL) {
                isValid = span >= 0 && span <= 5 * 60 * 1000; // 5 分钟
            } else if (request.defaultCacheType() == CacheType.HOURLY) {
                isValid = span >= 0 && span <= 60 * 60 * 1000; // 1小时
            } else if (request.defaultCacheType() == CacheType.DAILY) {
                // DAILY does not limit the span's length; it only requires the store time to be at
                // or after the value DateUtil.today returns for the current time.
                isValid = span >= 0 && time >= today;
            } else {
                throw new RuntimeException("unknown cache type " + request.defaultCacheType());
            }
        }
        // CRITICAL entries count as successful whenever they have data, whatever their age.
        success = isValid || (request.defaultCacheType() == CacheType.CRITICAL && cache != null && cache.data != null);
        // Stale entries still return their data, with success set to false. Only a missing entry
        // or body yields an error response, and that response still carries status 200.
        return cache != null && cache.data != null ? new Response.Builder().statusCode(200).result(cache.data).headers(jsonStringToHeaderList(cache.header)).isCache(true).lastCacheTime(cache.time).success(success).build() : new Response.Builder().statusCode(200).isCache(true).error("error.").build();

    }
}
