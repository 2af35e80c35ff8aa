package com.meituan.android.edfu.camerainterface.cameraDevice;

import com.meituan.android.edfu.camerainterface.camera.CameraSize;

/**
 * Callbacks a CameraController reports to: camera state, frame data, preview, picture, shutter
 * and errors.
 */
public final class CameraCallbacks {

    private CameraCallbacks() {
    }

    public interface CameraStateCallback {
        void onCameraError(int errorCode, String errorInfo);

        void onCameraReady(Object surface, CameraSize savePictureSize);
    }

    public interface CameraDataCallback {
        void onFrameData(byte[] bytes, int width, int height, int format, int facing, int rotation);
    }

    public interface PreviewCallback {
    }

    public interface PictureCallback {
    }

    public interface ShutterCallback {
    }

    public interface ErrorCallback {
    }
}
