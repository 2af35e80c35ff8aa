package com.sankuai.meituan.mapsdk.maps;

/**
 * 交给 MTMap.moveCamera / animateCamera 的相机变化，由 CameraUpdateFactory 创建。
 */
public final class CameraUpdate {
    private final CameraUpdateMessage cameraUpdateMessage;

    public CameraUpdate(CameraUpdateMessage cameraUpdateMessage) {
        this.cameraUpdateMessage = cameraUpdateMessage;
    }

    public CameraUpdateMessage getCameraUpdateMessage() {
        return cameraUpdateMessage;
    }
}
