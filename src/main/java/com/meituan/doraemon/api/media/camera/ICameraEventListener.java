package com.meituan.doraemon.api.media.camera;

/**
 * Told about the camera preview's life: opened (or failed to), failed later, stopped.
 */
public interface ICameraEventListener {

    void onCameraError();

    void onCameraInited(boolean success);

    void onCameraStop();
}
