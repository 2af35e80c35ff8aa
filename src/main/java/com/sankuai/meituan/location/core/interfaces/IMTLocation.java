package com.sankuai.meituan.location.core.interfaces;

import com.sankuai.meituan.location.api.MTLocation;

/** A location as the SDK hands it out; the old (Java) and new (native) engines each implement it. */
public interface IMTLocation {

    MTLocation.LocationStatus getStatusCode();

    double getLatitude();

    double getLongitude();

    MTLocation.CoordinateType getCoordinateType();

    float getAccuracy();

    double getAltitude();

    float getBearing();

    int getGpsQuality();

    float getSpeed();

    MTLocation.IndoorType getIndoorType();

    float getIndoorScore();

    String getProvider();

    String getFrom();

    String getSource();

    String getExtraInfo();

    long getTimestamp();

    String getTraceId();

    MTLocation.LocationType getLocationType();
}
