// Stand-in for the Edfu camera's frame processor hook (com.meituan.android.edfu.edfucamera.argorithm, not in the tree): the three calls the card scanner overrides (not the original).
package com.meituan.android.edfu.edfucamera.argorithm;

/** Installed on EdfuCameraView; gets onInit when the camera starts, each preview frame, and onDestroy when it stops. */
public interface CameraDataProcessor {
    void onInit();

    void onDestroy();

    /** One preview frame; the second value is the frame width as the camera passes it. */
    void onProcess(RawImage rawImage, int width);
}
