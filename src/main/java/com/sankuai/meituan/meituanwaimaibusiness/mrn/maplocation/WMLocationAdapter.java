/*
 * Adapts a WMLocation fix to the map SDK's MapLocation interface, so the MRN map provider can pass
 * the app's location to map listeners. Each getter reads the matching value straight from the
 * wrapped location at call time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.maplocation;

import com.sankuai.meituan.mapsdk.maps.model.MapLocation;
import com.sankuai.waimai.foundation.location.v2.WMLocation;

public final class WMLocationAdapter implements MapLocation {
    public final WaimaiMrnMapExtraProvider WaimaiMrnMapExtraProvider;
    /**
     * The wrapped fix. It is held by reference, so later changes to that object show up in the
     * getters.
     */
    public final WMLocation location;

    public WMLocationAdapter(final WaimaiMrnMapExtraProvider WaimaiMrnMapExtraProvider, final WMLocation location) {
        this.WaimaiMrnMapExtraProvider = WaimaiMrnMapExtraProvider;
        this.location = location;
    }

    @Override
    public double getLatitude() {
        return this.location.getLatitude();
    }

    @Override
    public double getLongitude() {
        return this.location.getLongitude();
    }

    @Override
    public double getAltitude() {
        return this.location.getAltitude();
    }

    @Override
    public float getSpeed() {
        return this.location.getSpeed();
    }

    @Override
    public float getBearing() {
        return this.location.getBearing();
    }


    @Override
    public float getAccuracy() {
        return this.location.getAccuracy();
    }

}
