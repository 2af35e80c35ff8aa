/*
 * Declares the abstract camera back end that a camera view drives: subclasses implement preview
 * control, focus, exposure, zoom, flash, photo capture and video recording, while this base only
 * holds the three collaborators given to the constructor. Events leave through the
 * CameraEventListener in callback, frames are drawn into the PreviewSurface in preview, and the
 * TaskRunner is kept in listener. Subclasses read these public fields directly, so they should be
 * set before any abstract operation runs.
 */
package com.meituan.msi.api.component.camera.cameralmode.view;

import android.media.CamcorderProfile;
import android.text.TextUtils;
import android.view.View;

import com.meituan.msi.api.component.camera.cameralmode.options.AspectRatio;
import com.meituan.msi.api.component.camera.cameralmode.options.Size;
import com.meituan.msi.api.component.camera.cameralmode.param.TakePhotoParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;

public abstract class BaseCamera {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Changed only through setDisplayName, which ignores null or empty input, so it stays null
     * until a non-empty name is given.
     */
    public String displayName;
    public CameraEventListener callback;
    public PreviewSurface preview;
    public BaseCameraView.TaskRunner listener;

    /**
     * When PatchProxy reports a replacement registered under this method's key, the call goes
     * there and returns early, so none of the three fields below would be assigned by this body.
     */
    public BaseCamera(CameraEventListener cameraEventListener, PreviewSurface previewSurface,
            BaseCameraView.TaskRunner taskRunner) {
        Object[] objArr = {cameraEventListener, previewSurface, taskRunner};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1b1b3b9d54142a18ea9d71f12420d0d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1b1b3b9d54142a18ea9d71f12420d0d");
            return;
        }
        this.callback = cameraEventListener;
        this.preview = previewSurface;
        this.listener = taskRunner;
    }

    private View getPreviewView() {
        // Delegates to the preview surface and throws NullPointerException if preview was passed
        // as null.
        return this.preview.getView();
    }

    private void setDisplayName(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "796c7002d0d37b4c258415d236580b59",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "796c7002d0d37b4c258415d236580b59");
        } else if (!TextUtils.isEmpty(str)) {
            this.displayName = str;
        }
    }

    public abstract void closeCamera();

    public abstract AspectRatio getAspectRatio();

    public abstract List<Properties> getCameraParameters();

    public abstract int getCameraId();

    public abstract int getExposureCompensation();

    public abstract float getExposure();

    public abstract float getFocusDistanceValue();

    public abstract ArrayList<int[]> getFpsRanges();

    public abstract int getMaxZoom();

    public abstract String getPicturePath();

    public abstract Size getPictureSize();

    public abstract int getSensorOrientation();

    public abstract SortedSet<Size> getSupportedSizes(AspectRatio aspectRatio);

    public abstract Set<AspectRatio> getSupportedAspectRatios();

    public abstract int getVideoBitrate();

    public abstract float getZoom();

    public abstract void focus();

    public abstract boolean isAutoFocusSupported();

    public abstract boolean isCameraOpen();

    public abstract boolean isFlashAvailable();

    public abstract boolean isPreviewing();

    public abstract boolean isReady();

    public abstract boolean isRecording();

    public abstract void lockFocus();

    public abstract void pausePreview();

    public abstract void resumePreview();

    public abstract boolean setAspectRatio(AspectRatio aspectRatio);

    public abstract void setAutoFocus(boolean z);

    public abstract void setAutoWhiteBalance(boolean z);

    public abstract void setDisplayRotation(int i);

    public abstract void setExposure(float f2);

    public abstract void setFacing(int i);

    public abstract void setFlashEnabled(boolean z);

    public abstract void setFocusDistance(float f2);

    public abstract void setJpegQuality(int i);

    public abstract void setMode(String str);

    public abstract void setMuted(boolean z);

    public abstract void setOutputPath(String str);

    public abstract void setPreviewSize(Size size);

    public abstract void setShutterSound(boolean z);

    public abstract void setVideoBitrate(int i);

    public abstract void setVideoQuality(int i);

    public abstract void setZoom(float f2);

    public abstract boolean startRecording(String str, String str2, int i, int i2, boolean z, CamcorderProfile camcorderProfile,
            int i3, int i4);

    public abstract void startPreview();

    public abstract void stopPreview();

    /**
     * Failures while starting a capture propagate to the caller; the image bytes arrive later
     * through CameraEventListener.onPictureTaken, as the picture callback delivers them.
     */
    public abstract void takePicture(TakePhotoParam takePhotoParam) throws Exception;

    public abstract void unlockFocus();

    /**
     * Receives lifecycle and data events from the back end; onPictureTaken carries the image
     * bytes, the display orientation derived from the sensor rotation, and the device orientation
     * handed to the picture callback when it was built.
     */
    interface CameraEventListener {
        void onCameraOpened(int maxZoom);

        void onCameraError(int code);

        void onVideoRecorded(String path, int width, int height);

        void onFocusChanged(boolean success);

        void onPictureTaken(byte[] data, int displayOrientation, int deviceOrientation);

        void onFramePreview(byte[] data, int width, int height, int rotation);

        void onCameraClosed();

        void onRecordingStarted(String path, int width, int height);

        void onPreviewReady();
    }
}
