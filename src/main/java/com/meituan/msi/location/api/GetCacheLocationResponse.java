package com.meituan.msi.location.api;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.location.GetLocationExtra;

/**
 * Answer of getCacheLocation: the last located position with the same fields as a fresh one, and
 * its geo details under _mt.
 */
@MsiSupport
public class GetCacheLocationResponse {
    public String provider;
    public String type;
    public int horizontalAccuracy;
    public float verticalAccuracy;
    public double altitude;
    public float accuracy;
    public float speed;
    public double longitude;
    public double latitude;
    public long mtTimestamp;
    public long _mtGotTimestamp;
    public LocationExtra _mt;

    /** The geo details, with the same fields as those of a fresh location. */
    @MsiSupport
    public static class LocationExtra extends GetLocationExtra {
    }
}
