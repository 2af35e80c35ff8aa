package com.sankuai.meituan.mapsdk.mapcore.utils;

import com.sankuai.meituan.mapsdk.maps.model.LatLng;

/**
 * A LatLng is valid when it is not null, neither value is NaN or infinite, the latitude lies in
 * [-90, 90] and the longitude in [-180, 180].
 */
public final class LatLngChecker {

    private LatLngChecker() {
    }

    public static boolean isValid(LatLng latLng) {
        if (latLng == null) {
            return false;
        }
        double lat = latLng.latitude;
        double lng = latLng.longitude;
        if (Double.isNaN(lat) || Double.isNaN(lng) || Double.isInfinite(lat) || Double.isInfinite(lng)) {
            return false;
        }
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180;
    }

    public static boolean isInvalid(LatLng latLng) {
        return !isValid(latLng);
    }
}
