package com.meituan.android.privacy.locate;

import android.content.Context;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.cache.LocationCacheProxy;
import com.meituan.android.privacy.locate.proxy.LocationProxy;

/**
 * Location source used when the horn switch is off: keeps the last written location in memory and
 * answers queries synchronously from the location cache.
 */
public final class DefaultLocationProxy implements LocationProxy {
    private static final DefaultLocationProxy INSTANCE = new DefaultLocationProxy();

    private volatile MtLocation lastLocation;

    private DefaultLocationProxy() {
    }

    public static DefaultLocationProxy getInstance() {
        return INSTANCE;
    }

    @Override
    public MtLocation getLocation() {
        return lastLocation;
    }

    @Override
    public void writeLocation(Context context, MtLocation location) {
        if (location != null) {
            lastLocation = location;
        }
    }

    /**
     * The callback runs on the caller's thread; a missing location or one older than expiredTime
     * ms counts as expired.
     */
    @Override
    public void queryLocation(String loadBuzKey, Context context, boolean useCacheNow, long expiredTime,
            Callback2 callback) {
        MtLocation location = LocationCacheProxy.getInstance().getLatestCache(context);
        boolean isExpired = location == null || System.currentTimeMillis() - location.getTime() > expiredTime;
        callback.onResult(location, isExpired);
    }

    /**
     * Answer to queryLocation: the location (may be null) and whether it is too old to use.
     */
    public interface Callback2 {
        void onResult(MtLocation location, boolean isExpired);
    }
}
