package com.meituan.msi.api.component.camera.cameralmode.options;

/**
 * Which camera is used; the values are the camera facings of android.hardware.Camera.CameraInfo.
 */
public enum Facing {
    BACK(0),
    FRONT(1);

    private final int value;

    Facing(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * "front" gives the front camera; anything else, the default "back" included, the back one.
     */
    public static Facing getFacing(String devicePosition) {
        return "front".equals(devicePosition) ? FRONT : BACK;
    }
}
