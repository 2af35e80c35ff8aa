package com.meituan.android.common.locate.fusionlocation.utils;

import android.location.Location;

import java.util.List;

/** Distances and small statistics for the fusion strategies. */
public class GeoMath {

    /** Metres between two points, each given longitude first. */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }

    /** 0 for an empty list. */
    public static double computeMean(List<Double> values) {
        if (values == null || values.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (double v : values) {
            sum += v;
        }
        return sum / values.size();
    }

    /** Population variance around the given mean; 0 for an empty list. */
    public static double computeVariance(List<Double> values, double mean) {
        if (values == null || values.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (double v : values) {
            sum += (v - mean) * (v - mean);
        }
        return sum / values.size();
    }

    /**
     * The value at x on the line from startValue at 0 to endValue at endX, held at endValue from
     * endX on (and at startValue below 0).
     */
    public static double interpolate(double x, double startValue, double endX, double endValue) {
        if (x <= 0) {
            return startValue;
        }
        if (x >= endX) {
            return endValue;
        }
        return startValue + (endValue - startValue) * x / endX;
    }
}
