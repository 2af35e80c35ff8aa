/*
 * Reads a cached MtLocation for a business key from LocationCacheProxy and applies privacy gating
 * to it. When a LocationBridgeManager bridge exists, it returns the bridge's transform of the
 * value it last stored and skips both the cache and the permission check. Otherwise it reads the
 * memory cache and keeps the value only if the permission guard reports -13. The refresh and
 * snapshot reads try once more after reloading the memory cache from local storage. The snapshot
 * read also records millisecond timestamps and passes them, with the result, to getLastCache.
 */
package com.meituan.android.privacy.locate.proxy;

import android.content.Context;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.cache.LocationCacheProxy;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.locate.LocationBridgeManager;
import com.sankuai.android.jarvis.Jarvis;

public class LocationCacheReader implements CacheProxy {
    public static final String READER_THREAD_NAME = "location_cache_reader";

    public static volatile LocationCacheReader instance;

    static {
        Paladin.record(1186589314444408361L);
    }

    /**
     * Once set, this flag is never reset, so initCache starts its background load at most once per
     * instance.
     */
    public volatile boolean started;
    public volatile MtLocation cachedLocation;

    public static LocationCacheReader getInstance() {

        if (instance == null) {
            synchronized (LocationCacheReader.class) {
                if (instance == null) {
                    instance = new LocationCacheReader();
                }
            }
        }
        return instance;
    }

    @Override
    public final void initCache(Context context) {
        // This unlocked check skips locking after the first call, and the check is repeated under
        // the lock so concurrent first callers start only one thread.
        if (started) {
            return;
        }
        synchronized (this) {
            if (started) {
                return;
            }
            // The flag is set before the thread starts, so a load that fails is not retried by
            // later initCache calls.
            started = true;
            //name is "location_cache_reader"
            Jarvis.newThread(READER_THREAD_NAME, new Runnable() {
                @Override
                public void run() {
                    LocationCacheProxy.getInstance().updateMemCacheFromLocal(context);
                }
            }).start();
        }
    }

    @Override
    public final MtLocation readCache(String loadBuzKey) {
        LocationBridgeManager.Bridge bridge = LocationBridgeManager.getBridge();
        MtLocation location;
        if (bridge != null) {
            // The bridge transforms the previously stored value, which is null until a non-bridge
            // read has stored something.
            cachedLocation = bridge.transform(cachedLocation);
            return cachedLocation;
        } else {
            location = LocationCacheProxy.getInstance().getCache(loadBuzKey);
        }
        if (location == null) {
            cachedLocation = null;
            return null;
        }
        IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
        // With no guard, the location is dropped but the memory cache is left as it is.
        if (permissionGuard == null) {
            location = null;
        } else {
            // Any check result other than -13 clears the memory cache
            int status = permissionGuard.checkPermission(null, "Locate.once", "__checkOnly");
            if (status != -13) {
                LocationCacheProxy.getInstance().clearMemCache();
                location = null;
            }
        }
        // Every non-bridge path overwrites cachedLocation, with null as well, so a later bridge
        // call transforms whatever the last read left here.
        cachedLocation = location;
        return location;
    }

    @Override
    public final MtLocation readCacheWithRefresh(String loadBuzKey, Context context) {

        // The reload runs synchronously on the caller's thread and only on a miss, and a second
        // miss is returned as null.
        MtLocation result = readCache(loadBuzKey);
        if (result != null) {
            return result;
        }

        LocationCacheProxy.getInstance().updateMemCacheFromLocal(context);

        return readCache(loadBuzKey);

    }

    @Override
    public final MtLocation readCacheSnapshot(String loadBuzKey, Context context) {
        LocationBridgeManager.Bridge bridge = LocationBridgeManager.getBridge();
        if (bridge != null) {
            cachedLocation = bridge.transform(cachedLocation);
            return cachedLocation;
        }
        // Timestamps are epoch milliseconds as decimal strings.
        String start = String.valueOf(System.currentTimeMillis());
        MtLocation location = readCache(loadBuzKey);

        String readEnd = String.valueOf(System.currentTimeMillis());

        if (location != null) {
            // On a first-read hit the three reload-phase values are passed as "-1".
            return fetchLastCache(loadBuzKey, context, location, start, readEnd, "-1", "-1", "-1");
        }

        String updateStart = String.valueOf(System.currentTimeMillis());

        LocationCacheProxy.getInstance().updateMemCacheFromLocal(context);

        String updateEnd = String.valueOf(System.currentTimeMillis());

        location = readCache(loadBuzKey);

        // The final value is taken after the second read, so the three reload values measure the
        // reload and the re-read.
        return fetchLastCache(loadBuzKey, context, location, start, readEnd, updateStart, updateEnd, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Callers receive getLastCache's result, which need not be the location passed in.
     */
    private MtLocation fetchLastCache(String loadBuzKey, Context context, MtLocation location, String readStart, String readEnd, String updateStart, String updateEnd, String locationFetch) {

        return LocationCacheProxy.getInstance().getLastCache(loadBuzKey, context, location, readStart, readEnd, updateStart, updateEnd, locationFetch);
    }
}
