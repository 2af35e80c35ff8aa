package com.meituan.msc.modules.engine.dataprefetch;

import android.text.TextUtils;

import com.meituan.msc.common.utils.LocationUtils2;
import com.meituan.msc.lib.interfaces.prefetch.BasePrefetcher;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msi.api.location.MsiLocation;

/**
 * Supplies the device's last known location for template keys, as the route's location config asks
 * (its scene token and coordinate type). The location is read once, on the first key asked for.
 */
public final class LocationParamProvider extends BasePrefetcher {
    public static final String latitudeKey = "location.latitude";
    public static final String longitudeKey = "location.longitude";

    public final DataPrefetchConfig.LocationConfig config;
    public final EngineContext engineContext;
    private MsiLocation location;
    private boolean located;

    public LocationParamProvider(DataPrefetchConfig.LocationConfig config, EngineContext engineContext) {
        this.config = config;
        this.engineContext = engineContext;
    }

    @Override
    public boolean isPrefetchable(String key) {
        return TextUtils.equals(key, latitudeKey) || TextUtils.equals(key, longitudeKey);
    }

    @Override
    public Object getPrefetchedData(String key) {
        MsiLocation current = getLocation();
        if (current == null) {
            return null;
        }
        if (TextUtils.equals(key, latitudeKey)) {
            return current.latitude;
        } else if (TextUtils.equals(key, longitudeKey)) {
            return current.longitude;
        }
        return null;
    }

    private synchronized MsiLocation getLocation() {
        if (!located) {
            located = true;
            String sceneToken = config != null ? config.sceneToken : null;
            String type = config != null && config.type != null ? config.type : "gcj02";
            location = LocationUtils2.getLocation(sceneToken, type);
        }
        return location;
    }
}
