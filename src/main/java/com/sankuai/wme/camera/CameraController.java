package com.sankuai.wme.camera;

import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.listener.CameraErrorListener;
import com.sankuai.wme.camera.listener.CameraFaceListener;
import com.sankuai.wme.camera.listener.PictureListener;
import com.sankuai.wme.camera.listener.SizeChangeListener;
import com.sankuai.wme.camera.manager.CameraManager2;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The open/close/capture side of a CameraView, over the CameraManager2 that CameraView created.
 * Any number of size listeners may be added; each hears every preview and picture size change.
 */
public final class CameraController {

    public final CameraManager2 cameraManager;
    public final List<SizeChangeListener> sizeChangeListeners = new CopyOnWriteArrayList<>();

    public CameraController(CameraManager2 cameraManager) {
        this.cameraManager = cameraManager;
        cameraManager.setSizeChangeListener(new SizeChangeListener() {
            @Override
            public void onPreviewSizeChanged(CameraSize size) {
                for (SizeChangeListener listener : sizeChangeListeners) {
                    listener.onPreviewSizeChanged(size);
                }
            }

            @Override
            public void onPictureSizeChanged(CameraSize size) {
                for (SizeChangeListener listener : sizeChangeListeners) {
                    listener.onPictureSizeChanged(size);
                }
            }
        });
    }

    public void addSizeChangeListener(SizeChangeListener listener) {
        sizeChangeListeners.add(listener);
    }

    public boolean isCameraOpened() {
        return cameraManager.isOpened();
    }

    /**
     * The listener hears onCameraFaceChanged once the camera is open, or onError if it cannot be
     * opened.
     */
    public void openCamera(CameraErrorListener listener) {
        cameraManager.setCameraListener(listener);
        cameraManager.open();
    }

    /**
     * Closes the camera; the listener is called afterwards with the face that was in use.
     */
    public void closeCamera(CameraFaceListener listener) {
        cameraManager.release();
        if (listener != null) {
            listener.onCameraFaceChanged(cameraManager.getCameraFace());
        }
    }

    public void takePicture(File file, PictureListener listener) {
        cameraManager.takePicture(file, listener);
    }

    /**
     * Closes the camera and drops the size listeners.
     */
    public void release() {
        cameraManager.release();
        sizeChangeListeners.clear();
    }
}
