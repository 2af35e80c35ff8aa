/*
 * Contract for a camera device controller: preview start, pause and stop, camera switching, still
 * capture and recording state. It also covers zoom, focus, exposure, flash, aspect ratio, preview,
 * picture and video sizes, orientation and image effects. Results reach callers through the
 * CameraCallbacks listeners registered via the setters.
 */
package com.meituan.android.edfu.camerainterface.cameraDevice;

import com.meituan.android.edfu.camerainterface.camera.AspectRatio;
import com.meituan.android.edfu.camerainterface.camera.CameraSize;

import java.util.List;
import java.util.Set;

/**
 * 相机控制器
 */
public interface CameraController{
    public void stopPreview();
    public void pausePreview();
    void startPreview();
    void switchCamera();

    void takePicture();
    boolean isRecording();
    boolean isPaused();

    /**
     * The zoom getter returns an int while setZoom takes a float ratio, so the two use different
     * units.
     */
    int getZoom();
    float getMinExposure();
    float getMaxZoom();
    void setZoom(float ratio);
    /**
     * Takes a point plus a width and height in pixels, so the point is read against that pixel
     * area rather than in sensor coordinates.
     */
    void focusAt(float x, float y, int widthPixels, int heightPixels);
    /**
     * Same as focusAt, with a flag that controls metering for areas where focus is locked.
     */
    void focusAtWithMetering(float x, float y, int widthPixels, int heightPixels, boolean meteringForAreasWithLockedFocus);
    float getExposureCompensation();
    void setExposureCompensation(float ratio);
    void setExposureTime(final long value);
    boolean isFlashAvailable();
    boolean isFlashOn();
    void setFlashMode(int flash);

    AspectRatio getAspectRatio();
    Set<AspectRatio> getSupportedAspectRatios();
    boolean setAspectRatio(AspectRatio ratio);

    boolean isAutoFocus();
    void setAutoFocus(boolean autoFocus);

    void setRecordingMuted(boolean muting);

    boolean isMirrored();
    /**
     * The video flag lets mirroring be set separately for recording.
     */
    void setMirrored(boolean mirrored, boolean video);

    CameraSize getPreviewSize();
    List<CameraSize> getSupportedPreviewSizes();
    void setPreviewSize(CameraSize size);

    void setPreviewCallback(CameraCallbacks.PreviewCallback callback);
    void setPictureCallback(CameraCallbacks.PictureCallback callback);
    void removePictureCallback(CameraCallbacks.PictureCallback callback);
    void setShutterCallback(CameraCallbacks.ShutterCallback callback);
    void setErrorCallback(CameraCallbacks.ErrorCallback callback);
    /**
     * Takes a plain Object, so the interface does not fix which surface type an implementation
     * accepts.
     */
    void setPreviewTarget(Object surface);
    int getJpegQuality();
    void setJpegQuality(int quality);
    CameraSize getPictureSize();
    void setPictureSize(CameraSize size);
    List<CameraSize> getSupportedPictureSizes();
    void setVideoSize(CameraSize size);

    int getDisplayOrientation();
    void setDisplayOrientation(int displayOrientation);
    void setRotation(int rotation);
    int getRotation();
    int getSensorOrientation();
    void setColorEffect(String colorEffect);
    float getFocalLength();
    void setAutoWhiteBalance(boolean autoWhiteBalance);
    void release();
}
