package com.meituan.mtmap.rendersdk;

/**
 * A geographic position as the map renderer takes it, in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
