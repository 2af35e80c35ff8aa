package com.meituan.android.common.locate.offline;

import android.location.Location;

/**
 * A point of the offline data: position, accuracy in metres, weight, time, signal strength and
 * type (0 a Wi-Fi point, above 0 a cell point of that kind).
 */
public class Gps {

    private final double lat;
    private final double lon;
    private final int accuracy;
    private final double weight;
    private final long ts;
    private final int rssi;
    private final int type;

    public Gps(double lat, double lon, int accuracy, double weight, long ts, int rssi, int type) {
        this.lat = lat;
        this.lon = lon;
        this.accuracy = accuracy;
        this.weight = weight;
        this.ts = ts;
        this.rssi = rssi;
        this.type = type;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public double getWeight() {
        return weight;
    }

    public long getTs() {
        return ts;
    }

    public int getRssi() {
        return rssi;
    }

    public int getType() {
        return type;
    }

    /** Two points can be the same place when they lie within the sum of their accuracies. */
    public boolean isCompatible(Gps other) {
        if (other == null) {
            return false;
        }
        float[] distance = new float[1];
        Location.distanceBetween(lat, lon, other.lat, other.lon, distance);
        return distance[0] <= accuracy + other.accuracy;
    }

    /** Identifies the point by type and position. */
    public String getKey() {
        return type + ":" + lat + "," + lon;
    }
}
