package com.sankuai.meituan.mapsdk.maps.model;

/**
 * 坐标系。DEFAULT 即不做转换。
 */
public enum CoordinateType {
    DEFAULT,
    WGS84,
    GCJ02
}
