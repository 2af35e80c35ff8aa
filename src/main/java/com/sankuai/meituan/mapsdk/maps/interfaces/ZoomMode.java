package com.sankuai.meituan.mapsdk.maps.interfaces;

/**
 * 缩放级别的换算方式：美团、高德或腾讯的级别。
 */
public enum ZoomMode {
    MEITUAN,
    AMAP,
    TENCENT
}
