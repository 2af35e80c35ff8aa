package com.sankuai.meituan.mapsdk.maps.model;

/**
 * 定位数据源交给地图的一次定位结果。
 */
public interface MapLocation {
    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getSpeed();

    float getBearing();

    float getAccuracy();
}
