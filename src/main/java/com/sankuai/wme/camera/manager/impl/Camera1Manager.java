package com.sankuai.wme.camera.manager.impl;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.enums.CameraFace;
import com.sankuai.wme.camera.enums.PreviewType;
import com.sankuai.wme.camera.listener.ActionListener;
import com.sankuai.wme.camera.listener.FrameListener;
import com.sankuai.wme.camera.listener.PictureListener;
import com.sankuai.wme.camera.preview.PreviewSurface;
import com.sankuai.wme.camera.preview.PreviewSurfaceCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Camera on the android.hardware.Camera API, opened through the privacy layer under unionId. The
 * preview starts once both the camera is open and the preview surface is ready, and restarts when
 * the surface changes. Callbacks arrive on the thread that called open (the main thread).
 */
public final class Camera1Manager extends BaseCameraManager {

    public PrivacyCamera privacyCamera;
    public Camera camera;
    public int sensorOrientation;

    public Camera1Manager(PreviewSurface preview, String unionId) {
        super(preview, unionId);
        preview.setCallback(new PreviewSurfaceCallback() {
            @Override
            public void onSurfaceReady(PreviewSurface surface) {
                if (camera != null) {
                    startPreview();
                }
            }
        });
    }

    @Override
    public void open() {
        if (camera != null) {
            return;
        }
        int wanted = cameraFace == CameraFace.FACE_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int index = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            notifyError(new IllegalStateException("no camera facing " + cameraFace));
            return;
        }
        try {
            privacyCamera = Privacy.createCamera(unionId, index);
        } catch (RuntimeException e) {
            notifyError(e);
            return;
        }
        camera = privacyCamera.camera;
        cameraId = String.valueOf(index);
        sensorOrientation = info.orientation;
        notifyOpened();
        if (preview.isReady()) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            camera.stopPreview();
            Camera.Parameters params = camera.getParameters();
            chooseSizes(CameraSize.fromCameraSizes(params.getSupportedPreviewSizes()),
                    CameraSize.fromCameraSizes(params.getSupportedPictureSizes()));
            if (previewSize != null) {
                params.setPreviewSize(previewSize.width, previewSize.height);
            }
            if (pictureSize != null) {
                params.setPictureSize(pictureSize.width, pictureSize.height);
            }
            params.setPreviewFormat(ImageFormat.NV21);
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            applyTo(params);
            camera.setParameters(params);
            int rotation = frameRotation(sensorOrientation);
            camera.setDisplayOrientation(cameraFace == CameraFace.FACE_FRONT ? (360 - rotation) % 360 : rotation);
            if (preview.getPreviewType() == PreviewType.TEXTURE_VIEW) {
                camera.setPreviewTexture(preview.getSurfaceTexture());
            } else {
                camera.setPreviewDisplay(preview.getSurfaceHolder());
            }
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    FrameListener listener = frameListener;
                    if (listener != null && data != null) {
                        // Every frame comes in its own array, so there is nothing to hand back.
                        listener.onFrame(data, previewSize, frameRotation(sensorOrientation), new ActionListener() {
                            @Override
                            public void onAction() {
                            }
                        });
                    }
                }
            });
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            notifyError(e);
        }
    }

    @Override
    public void applySettings() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            applyTo(params);
            camera.setParameters(params);
        } catch (RuntimeException e) {
            notifyError(e);
        }
    }

    /**
     * Flash mode where the camera offers it, and the zoom step whose ratio is closest to zoom.
     */
    private void applyTo(Camera.Parameters params) {
        String mode;
        switch (flashMode) {
            case FLASH_ON:
                mode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case FLASH_AUTO:
                mode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            case FLASH_TORCH:
                mode = Camera.Parameters.FLASH_MODE_TORCH;
                break;
            case FLASH_OFF:
            default:
                mode = Camera.Parameters.FLASH_MODE_OFF;
                break;
        }
        List<String> flashModes = params.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(mode)) {
            params.setFlashMode(mode);
        }
        if (params.isZoomSupported()) {
            List<Integer> ratios = params.getZoomRatios();
            int wanted = Math.round(zoom * 100);
            int best = 0;
            for (int i = 0; i < ratios.size(); i++) {
                if (Math.abs(ratios.get(i) - wanted) < Math.abs(ratios.get(best) - wanted)) {
                    best = i;
                }
            }
            params.setZoom(best);
        }
    }

    @Override
    public void release() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        privacyCamera.release();
        camera = null;
        privacyCamera = null;
    }

    /**
     * Saves the JPEG to file, then starts the preview again (taking a picture stops it).
     */
    @Override
    public void takePicture(final File file, final PictureListener listener) {
        if (camera == null) {
            if (listener != null) {
                listener.onError(new IllegalStateException("camera is not opened"));
            }
            return;
        }
        try {
            camera.setPreviewCallback(null);
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    savePicture(data, file, listener);
                    if (camera != null) {
                        startPreview();
                    }
                }
            });
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    @Override
    public boolean isOpened() {
        return camera != null;
    }
}
