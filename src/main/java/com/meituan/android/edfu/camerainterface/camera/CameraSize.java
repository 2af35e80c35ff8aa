package com.meituan.android.edfu.camerainterface.camera;

/**
 * A camera preview, picture or video size in pixels.
 */
public class CameraSize {
    public int width;
    public int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
