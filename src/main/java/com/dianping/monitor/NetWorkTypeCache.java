/*
 * Caches the device network type from NetworkInfoHelper so that lookups within the cache time from
 * CatGlobalConfig reuse the last value. getInstance lazily builds one shared instance with
 * double-checked locking. get compares the current time with the last refresh time and asks the
 * helper again only once that interval has passed.
 */
package com.dianping.monitor;

import android.content.Context;

import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

@Deprecated
public class NetWorkTypeCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AtomicLong mLastGetTime;
    public final AtomicInteger mNetworkType;
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile NetWorkTypeCache INSTANCE;
    public final NetworkInfoHelper mNetworkInfoHelper;

    public static NetWorkTypeCache getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = NetWorkTypeCache.changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the dispatched result is returned
        // instead of the shared instance.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "7ee1e64bdbe255533a36a3319297f76d", 6917529027641081856L)) {
            return (NetWorkTypeCache) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect,
                    true, "7ee1e64bdbe255533a36a3319297f76d");
        } else {
            if (INSTANCE == null) {
                synchronized (NetWorkTypeCache.class) {
                    if (INSTANCE == null) {
                        // Only the first caller's context is used; contexts passed on later calls
                        // are ignored.
                        INSTANCE = new NetWorkTypeCache(context);
                    }
                }
            }
            return INSTANCE;
        }
    }

    public NetWorkTypeCache(Context context) {
        // Keeps the application context rather than the caller's context, and passes a null
        // context through as null.
        this.mNetworkInfoHelper = new NetworkInfoHelper(context == null ? null :
                context.getApplicationContext());
        this.mLastGetTime = new AtomicLong(0L);
        this.mNetworkType = new AtomicInteger(0);
    }

    public int get() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NetWorkTypeCache.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "32f37fa8a73e0a9d6ad34124294db254", 6917529027641081856L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "32f37fa8a73e0a9d6ad34124294db254");
        } else {
            long now = System.currentTimeMillis();
            // Refresh the cached network type once the cache time has elapsed
            if (now - this.mLastGetTime.get() > CatGlobalConfig.getNetworkTypeCacheTime()) {
                // For example, with a cache time of 5000 ms, a call 3000 ms after the last refresh
                // returns the stored type, while a call 6000 ms after it queries the helper again.
                this.mNetworkType.set(this.mNetworkInfoHelper.getNetworkType());
                this.mLastGetTime.set(now);
            }
            return this.mNetworkType.get();
        }
    }
}
