package com.meituan.android.common.locate.fusionlocation.bean;

/** A coarse position: latitude, longitude and the accuracy radius in metres. */
public class RoughLocation {

    private final double latitude;
    private final double longitude;
    private final float accuracy;

    public RoughLocation(double latitude, double longitude, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }
}
