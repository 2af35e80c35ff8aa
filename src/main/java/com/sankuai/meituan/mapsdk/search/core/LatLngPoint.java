// Stand-in for the map SDK's search LatLngPoint: a latitude/longitude pair in degrees (not the original).
package com.sankuai.meituan.mapsdk.search.core;

public class LatLngPoint {

    public double latitude;
    public double longitude;

    public LatLngPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
