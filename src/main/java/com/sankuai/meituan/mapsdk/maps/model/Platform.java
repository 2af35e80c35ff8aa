package com.sankuai.meituan.mapsdk.maps.model;

/**
 * 地图的接入方。MSI 为小程序地图组件。
 */
public enum Platform {
    NATIVE,
    MSI
}
