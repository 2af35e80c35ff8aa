/*
 * Chooses a location provider and cache reader once, when the singleton is built, from
 * LocationCacheProxy.isHornEnabled(). When the flag is enabled it uses LocationProxyImpl and
 * LocationCacheReader. When it is disabled it uses DefaultLocationProxy and sets no cache reader
 * at all. init only initializes LocationCacheProxy with a Context.
 */
package com.meituan.android.privacy.locate.proxy;

import android.content.Context;

import com.meituan.android.common.locate.cache.LocationCacheProxy;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.ChangeAccountCallback;
import com.meituan.android.privacy.locate.DefaultLocationProxy;
import com.sankuai.common.utils.ProcessUtils;

public class LocationManager2 {

    public static volatile LocationManager2 instance;

    public static void init(Context context) {
        LocationCacheProxy.init(context);
    }

    static {
        Paladin.record(-2027836108992717755L);
        instance = null;
    }

    public final LocationProxy provider;
    public final CacheProxy cacheReader;

    /**
     * The choice is fixed for the life of the singleton, so a later change to the flag has no
     * effect here.
     */
    public LocationManager2() {
        boolean hornEnabled = LocationCacheProxy.getInstance().isHornEnabled();
        provider = hornEnabled ? LocationProxyImpl.getInstance() : DefaultLocationProxy.getInstance();
        // When the flag is disabled, cacheReader is null, so anything that reads it has to check
        // for null.
        cacheReader = hornEnabled ? LocationCacheReader.getInstance() : null;
        // Logs the decision together with the current process name, since each process builds its
        // own singleton.
        ChangeAccountCallback.log("isHornEnabled:" + hornEnabled + " processName:" + ProcessUtils.getCurrentProcessName());
    }

    public static LocationManager2 getInstance() {

        if (instance == null) {
            synchronized (LocationManager2.class) {
                if (instance == null) {
                    instance = new LocationManager2();
                }
            }
        }
        return instance;
    }

    private LocationProxy getProvider() {
        return provider;
    }

    private CacheProxy getCacheReader() {
        return cacheReader;
    }

}
