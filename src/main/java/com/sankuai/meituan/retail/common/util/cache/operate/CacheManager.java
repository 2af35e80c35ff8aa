/*
 * Keeps one process-wide LruCache of objects under string keys, capped at an eighth of the heap
 * limit in kilobytes. The constructor sizes the cache and installs a sizeOf that weighs Bitmaps by
 * their pixel bytes. getInstance returns the single instance built by the nested holder. Each
 * private accessor first runs its PatchProxy redirect check and only then touches memoryCache,
 * which PreferenceCache also reads and writes directly.
 */
package com.sankuai.meituan.retail.common.util.cache.operate;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("unchecked")
final public class CacheManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * PreferenceCache stores, removes and evicts entries here directly, so an evictAll from either
     * class empties the cache for both.
     */
    public LruCache<String, Object> memoryCache;


    public static final int KB_SIZE = 1024;
    public int maxSizeKb;
    public int cacheSizeKb;

    static {
        Paladin.record(-8878282216020048328L);
    }

    private CacheManager() {
        // Heap limit in KB: a 268435456-byte limit gives 262144, so cacheSizeKb below becomes
        // 32768 weight units.
        maxSizeKb = (int) (Runtime.getRuntime().maxMemory() / KB_SIZE);
        cacheSizeKb = maxSizeKb / 8;

        memoryCache = new LruCache<String, Object>(cacheSizeKb) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int sizeOf(String key, Object value) {
                return sizeOfInternal(key, value);
            }

            private int sizeOfInternal(String key, Object value) {
                Object[] objArr = {key, value};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87a4025e20e156a62c12ccdc7379c42c", 4611686018427387904L)) {
                    return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87a4025e20e156a62c12ccdc7379c42c")).intValue();
                } else if (value instanceof Bitmap) {
                    final Bitmap bitmap = (Bitmap) value;
                    // Bitmap weight in whole KB, rounded down: a 100 by 100 bitmap with 400 row
                    // bytes costs 40000 / 1024 = 39, and one under 1024 bytes costs 0.
                    return (bitmap.getRowBytes() * bitmap.getHeight()) / KB_SIZE;
                } else {
                    // Other values get LruCache's default weight of 1 per entry, so each counts as
                    // one KB against the cap.
                    return super.sizeOf(key, value);
                }
            }
        };
    }

    public static CacheManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1d514d37e32338b2d9ecb59d434b71b8", 4611686018427387904L)) {
            return (CacheManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1d514d37e32338b2d9ecb59d434b71b8");
        }
        return CacheManagerHolder.getInstance();
    }

    private <T> void putInCache(String key, T data) {
        Object[] objArr = {key, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6359e9e4ef0fbfd3352566173966f32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6359e9e4ef0fbfd3352566173966f32");
        } else {
            // LruCache.put throws a NullPointerException on a null key or value, and evicts least
            // recently used entries once the total weight passes cacheSizeKb.
            memoryCache.put(key, data);
        }
    }

    private <T> T getFromCache(String key, T defaultValue) {
        Object[] objArr = {key, defaultValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4339c72fde858a01294055fa9185bfbd", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4339c72fde858a01294055fa9185bfbd");
        }
        T result = (T) memoryCache.get(key);
        // LruCache never stores null, so null here only means a miss, and the caller's default is
        // returned.
        if (result == null) {
            return defaultValue;
        }
        return result;
    }

    private void clearCache() {
        memoryCache.evictAll();
    }

    private void removeFromCache(String key) {
        memoryCache.remove(key);
    }


    public static final class CacheManagerHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built when this holder class is first loaded, which the JVM does once and thread-safely,
         * so the cache is created on the first getInstance call.
         */
        public static final CacheManager INSTANCE = new CacheManager();

        public static CacheManager getInstance() {
            return INSTANCE;
        }
    }
}
