/*
 * Keeps a process-wide, size-bounded record of prefetched image URIs, each stored either as the
 * original image or as a transformed copy with its width and height. Callers record entries
 * through the two cache overloads, and getTransformedImageUri later resolves a request to the
 * original URI, a transformed URI at least as large as the requested size, or null. isCached
 * reports true only for entries stored as originals. ORIGINAL is a shared sentinel that is
 * compared by reference, and the LRU cache evicts its least recently used entry once it holds 200.
 */
package com.meituan.android.recce.views.image;

import android.net.Uri;
import android.support.v4.util.LruCache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TransformedImageUriCacheManager {

    /**
     * Sentinel for "original image cached"; its -1 dimensions mean any transformed entry with
     * width or height above -1 replaces it in the four-argument cache.
     */
    public static final CacheImageInfo ORIGINAL;
    public static final String TAG = "TransformedImage";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static TransformedImageUriCacheManager sInstance;
    /**
     * Keyed by the original URI; LruCache counts each entry as size one by default, so the limit
     * is 200 URIs.
     */
    public final LruCache<Uri, CacheImageInfo> sPrefetchUrlSet = new LruCache<>(200);

    static {
        Paladin.record(-3116753455449315138L);
        ORIGINAL = new CacheImageInfo(-1, -1, null);
    }

    public static TransformedImageUriCacheManager getInstance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TransformedImageUriCacheManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "849e9be8f61481aa3515aabb06950139",
                4611686018427387904L)) {
            return (TransformedImageUriCacheManager) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "849e9be8f61481aa3515aabb06950139");
        }
        // Created lazily on the first call and reused afterwards.
        if (sInstance == null) {
            sInstance = new TransformedImageUriCacheManager();
        }
        return sInstance;
    }

    public void cache(Uri original) {
        if (original == null) {
            return;
        }
        // Overwrites any stored transformed entry with the sentinel.
        sPrefetchUrlSet.put(original, ORIGINAL);
    }

    public void cache(Uri original, float width, float height, Uri transformed) {
        if (original == null || transformed == null) {
            return;
        }
        // Replace the entry only when the new transformed image is larger in some dimension
        CacheImageInfo cacheImageInfo = sPrefetchUrlSet.get(original);
        // Example: a stored 100x200 entry meets a new 150x150 one; the width is larger, so it is
        // replaced even though the stored height drops to 150.
        if (cacheImageInfo == null || cacheImageInfo.height < height || cacheImageInfo.width < width) {
            sPrefetchUrlSet.put(original, new CacheImageInfo(width, height, transformed));
        }
    }

    public boolean isCached(Uri original) {
        // No null guard here, and LruCache.get throws NullPointerException for a null key; a
        // transformed entry yields false.
        return sPrefetchUrlSet.get(original) == ORIGINAL;
    }

    public Uri getTransformedImageUri(Uri original, float width, float height) {
        if (original == null) {
            return null;
        }
        CacheImageInfo cacheImageInfo = sPrefetchUrlSet.get(original);
        if (cacheImageInfo == null) {
            return null;
        }
        if (cacheImageInfo == ORIGINAL) {
            return original;
        }
        // Example: with a stored 300x300 entry, a 200x250 request returns the transformed URI,
        // while a 400x100 request returns null.
        if (cacheImageInfo.width >= width && cacheImageInfo.height >= height) {
            return cacheImageInfo.transformUri;
        }
        return null;
    }

    /**
     * Width and height of a stored transformed copy, together with its URI.
     */
    private static class CacheImageInfo{
        public static ChangeQuickRedirect changeQuickRedirect;
        public float width;
        public float height;
        public Uri transformUri;
        
        public CacheImageInfo(float width, float height, Uri transformUri){
            Object[] os = {new Float(width), new Float(height), transformUri};
            ChangeQuickRedirect changeQuickRedirect = CacheImageInfo.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "586b87db2d6212d606c832eb803b1aeb",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "586b87db2d6212d606c832eb803b1aeb");
                return;
            }
            this.width = width;
            this.height = height;
            this.transformUri = transformUri;
        }
    }
}
