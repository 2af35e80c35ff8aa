// Stand-in for the Edfu camera's controller behind EdfuCameraView.getCameraController() (its class is not in the tree): only the members the card scanner calls (not the original).
package com.meituan.android.edfu.edfucamera.cameraview;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.meituan.android.edfu.camerainterface.camera.AspectRatio;
import com.meituan.android.edfu.camerainterface.camera.CameraSize;

import java.util.ArrayList;
import java.util.List;

/** Keeps the settings it is given; no camera is opened, so no picture is ever delivered to sharingEngine. */
public class EdfuCameraController {

    /** Receives a captured picture: the NV21 frame, the camera and the decoded bitmap. */
    public interface SharingEngine {
        void onPicture(byte[] data, Camera camera, Bitmap bitmap);
    }

    /** Gets the next picture that capturePicture() or takePicture() takes. */
    public SharingEngine sharingEngine;

    private float zoom = 1.0f;
    private AspectRatio aspectRatio;
    private CameraSize pictureSize;

    /** Takes one picture for sharingEngine; without a camera nothing is taken. */
    public void capturePicture() {
    }

    /** Takes one picture; without a camera nothing is taken. */
    public void takePicture() {
    }

    public void setZoom(float ratio) {
        this.zoom = ratio;
    }

    public float getMinZoom() {
        return 1.0f;
    }

    public float getMaxZoom() {
        return 1.0f;
    }

    public boolean setAspectRatio(AspectRatio ratio) {
        this.aspectRatio = ratio;
        return true;
    }

    public List<CameraSize> getSupportedPictureSizes() {
        return new ArrayList<>();
    }

    public void setPictureSize(CameraSize size) {
        this.pictureSize = size;
    }

    public List<CameraSize> getSupportedPreviewSizes() {
        return new ArrayList<>();
    }
}
