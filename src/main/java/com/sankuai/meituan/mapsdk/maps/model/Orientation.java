package com.sankuai.meituan.mapsdk.maps.model;

/**
 * Marker 名称相对图标的摆放方位。
 */
public enum Orientation {
    BOTTOM,
    RIGHT,
    LEFT,
    TOP
}
