package com.meituan.mmp.lib.api.camera.options;

/**
 * Gestures a camera preview can recognise (as in the CameraView library the camera view follows).
 */
public enum Gesture {
    PINCH, TAP, LONG_TAP, SCROLL_HORIZONTAL, SCROLL_VERTICAL
}
