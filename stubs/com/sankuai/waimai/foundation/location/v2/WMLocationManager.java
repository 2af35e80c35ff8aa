// Stand-in for WMLocationManager of the waimai foundation location library (com.sankuai.waimai.foundation.location.v2, outside code not in the tree): written from the app's call (not the original).
package com.sankuai.waimai.foundation.location.v2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.sankuai.meituan.common.AppContext;

/** The app-wide holder of the device's location. */
public final class WMLocationManager {
    private static final WMLocationManager INSTANCE = new WMLocationManager();

    private WMLocationManager() {
    }

    public static WMLocationManager getInstance() {
        return INSTANCE;
    }

    /**
     * The newest last-known fix of the enabled providers, or null when there is none (or the app
     * may not read the location).
     */
    public WMLocation getLocation() {
        Context context = AppContext.getAppContext();
        LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best == null) {
                return null;
            }
            WMLocation location = new WMLocation(best.getProvider());
            location.set(best);
            return location;
        } catch (SecurityException e) {
            return null;
        }
    }
}
