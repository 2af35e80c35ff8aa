package com.sankuai.meituan.mapsdk.maps;

/**
 * 引起相机变化的手势。NONE 表示不是手势引起的（例如调用 moveCamera）。
 */
public enum CameraMapGestureType {
    NONE,
    PAN
}
