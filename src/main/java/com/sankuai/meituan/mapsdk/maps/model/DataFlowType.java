package com.sankuai.meituan.mapsdk.maps.model;

/**
 * 坐标的流向：IN 为传入地图，OUT 为地图传出。
 */
public enum DataFlowType {
    IN,
    OUT
}
