// Stand-in for the Edfu camera's controller behind EdfuCameraView.getCameraController() (its class is not in the tree): only the members the card scanner calls (not the original).
package com.meituan.android.edfu.edfucamera.cameraview;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.meituan.android.edfu.camerainterface.camera.AspectRatio;
import com.meituan.android.edfu.camerainterface.camera.CameraSize;
import com.meituan.android.edfu.camerainterface.cameraDevice.CameraCallbacks;
import com.meituan.android.edfu.camerainterface.cameraDevice.CameraController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Keeps the settings it is given; no camera is opened, so no picture is ever delivered to sharingEngine. */
public class EdfuCameraController implements CameraController {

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

    /** Camera facing, EdfuCameraView.FACING_BACK or FACING_FRONT. */
    public int facing = EdfuCameraView.FACING_BACK;

    /** Kept for the texture view reuse fix the host turns on; no texture view is made here. */
    public boolean reuseDestroyPreTextureViewFixOn;

    private boolean previewing;
    private boolean paused;
    private boolean autoFocus;
    private boolean mirrored;
    private int flashMode;
    private float exposureCompensation;
    private int jpegQuality = 90;
    private int displayOrientation;
    private int rotation;
    private CameraSize previewSize;
    private CameraSize videoSize;
    private Object previewTarget;
    private CameraCallbacks.CameraStateCallback cameraStateCallback;

    /** Would be told when the camera opens or fails; no camera opens here, so it is never called. */
    public void setCameraStateCallback(CameraCallbacks.CameraStateCallback callback) {
        this.cameraStateCallback = callback;
    }

    @Override
    public void stopPreview() {
        previewing = false;
        paused = false;
    }

    @Override
    public void pausePreview() {
        paused = true;
    }

    @Override
    public void startPreview() {
        previewing = true;
        paused = false;
    }

    @Override
    public void switchCamera() {
        facing = facing == EdfuCameraView.FACING_BACK ? EdfuCameraView.FACING_FRONT : EdfuCameraView.FACING_BACK;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public int getZoom() {
        return (int) zoom;
    }

    @Override
    public float getMinExposure() {
        return 0f;
    }

    @Override
    public void focusAt(float x, float y, int widthPixels, int heightPixels) {
    }

    @Override
    public void focusAtWithMetering(float x, float y, int widthPixels, int heightPixels, boolean meteringForAreasWithLockedFocus) {
    }

    @Override
    public float getExposureCompensation() {
        return exposureCompensation;
    }

    @Override
    public void setExposureCompensation(float ratio) {
        this.exposureCompensation = ratio;
    }

    @Override
    public void setExposureTime(long value) {
    }

    /** No camera, so no flash. */
    @Override
    public boolean isFlashAvailable() {
        return false;
    }

    @Override
    public boolean isFlashOn() {
        return false;
    }

    @Override
    public void setFlashMode(int flash) {
        this.flashMode = flash;
    }

    @Override
    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public Set<AspectRatio> getSupportedAspectRatios() {
        return new HashSet<>();
    }

    @Override
    public boolean isAutoFocus() {
        return autoFocus;
    }

    @Override
    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    @Override
    public void setRecordingMuted(boolean muting) {
    }

    @Override
    public boolean isMirrored() {
        return mirrored;
    }

    @Override
    public void setMirrored(boolean mirrored, boolean video) {
        this.mirrored = mirrored;
    }

    @Override
    public CameraSize getPreviewSize() {
        return previewSize;
    }

    @Override
    public void setPreviewSize(CameraSize size) {
        this.previewSize = size;
    }

    @Override
    public void setPreviewCallback(CameraCallbacks.PreviewCallback callback) {
    }

    @Override
    public void setPictureCallback(CameraCallbacks.PictureCallback callback) {
    }

    @Override
    public void removePictureCallback(CameraCallbacks.PictureCallback callback) {
    }

    @Override
    public void setShutterCallback(CameraCallbacks.ShutterCallback callback) {
    }

    @Override
    public void setErrorCallback(CameraCallbacks.ErrorCallback callback) {
    }

    @Override
    public void setPreviewTarget(Object surface) {
        this.previewTarget = surface;
    }

    @Override
    public int getJpegQuality() {
        return jpegQuality;
    }

    @Override
    public void setJpegQuality(int quality) {
        this.jpegQuality = quality;
    }

    @Override
    public CameraSize getPictureSize() {
        return pictureSize;
    }

    @Override
    public void setVideoSize(CameraSize size) {
        this.videoSize = size;
    }

    @Override
    public int getDisplayOrientation() {
        return displayOrientation;
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public int getRotation() {
        return rotation;
    }

    @Override
    public int getSensorOrientation() {
        return 0;
    }

    @Override
    public void setColorEffect(String colorEffect) {
    }

    @Override
    public float getFocalLength() {
        return 0f;
    }

    @Override
    public void setAutoWhiteBalance(boolean autoWhiteBalance) {
    }

    @Override
    public void release() {
        previewing = false;
        previewTarget = null;
    }
}
