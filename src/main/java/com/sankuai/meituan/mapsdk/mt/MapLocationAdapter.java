/*
 * Exposes an Android Location through the MapLocation interface by forwarding each getter to the
 * wrapped object at call time, so every value reflects that Location's current state.
 */
package com.sankuai.meituan.mapsdk.mt;

import android.location.Location;

import com.sankuai.meituan.mapsdk.maps.model.MapLocation;

public final class MapLocationAdapter implements MapLocation {
    /**
     * Stored as given, with no null check; a null here makes every getter throw
     * NullPointerException.
     */
    public final Location location;

    public MapLocationAdapter(Location location) {
        this.location = location;
    }

    @Override
    public double getLatitude() {
        return location.getLatitude();
    }

    @Override
    public double getLongitude() {
        return location.getLongitude();
    }

    @Override
    public double getAltitude() {
        return location.getAltitude();
    }

    @Override
    public float getSpeed() {
        return location.getSpeed();
    }

    @Override
    public float getBearing() {
        return location.getBearing();
    }

    @Override
    public float getAccuracy() {
        return location.getAccuracy();
    }
}
