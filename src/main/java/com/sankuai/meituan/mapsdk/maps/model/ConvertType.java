package com.sankuai.meituan.mapsdk.maps.model;

/**
 * 坐标转换的方向。
 */
public enum ConvertType {
    NONE,
    WGS_TO_GCJ,
    GCJ_TO_WGS
}
