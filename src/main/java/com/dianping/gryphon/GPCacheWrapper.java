/*
 * Hands out one GPCache per bucket, creating a GPCacheImpl on first request and keeping it in a
 * static map so later calls reuse it. init sets up DPCache once and registers each bucket's
 * sub-folder so that clearing expired cache skips those folders.
 */
package com.dianping.gryphon;

import android.content.Context;

import com.dianping.cache.DPCache;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class GPCacheWrapper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(944811785520395761L);
    }

    public static HashMap<GPCacheBucket, GPCache> bucketCacheHashMap = new HashMap<>();

    public static GPCache getInstance(GPCacheBucket bucket) {
        if (PatchProxy.isSupport(new Object[]{bucket}, null, changeQuickRedirect, true, "ea114d62ddb992a5dbd15f814cba09cf", 4611686018427387904L)) {
            return (GPCache) PatchProxy.accessDispatch(new Object[]{bucket}, null, changeQuickRedirect, true, "ea114d62ddb992a5dbd15f814cba09cf");
        }
        // A null bucket falls back to DEFAULT, so null and DEFAULT share one cache instance.
        if (bucket == null) {
            bucket = GPCacheBucket.DEFAULT;
        }
        GPCache cache = bucketCacheHashMap.get(bucket);
        if (cache == null) {
            cache = new GPCacheImpl(bucket);
            bucketCacheHashMap.put(bucket, cache);
        }
        return cache;

    }

    /**
     * Guards init so repeated calls do nothing after the first.
     */
    public static boolean hasInited = false;

    public static void init(Context context) {
        if (!hasInited) {
            DPCache.init(context);
            for (GPCacheBucket bucket : GPCacheBucket.values()) {
                DPCache.getInstance().addIgnoreCategoryWhileClearExpiredCache(bucket.subFolder);
            }
            hasInited = true;
        }
    }
}
