package com.meituan.msi.api.component.camera.cameralmode.options;

/**
 * What a camera session is for: a photo needs the camera, a video also the microphone.
 */
public enum SessionType {
    PICTURE,
    VIDEO
}
