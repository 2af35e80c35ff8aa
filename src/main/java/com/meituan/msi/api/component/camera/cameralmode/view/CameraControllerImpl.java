// Stand-in for the camera device controller (a device: no camera is driven here). It keeps the settings it is given and reports the camera as unavailable when a preview is asked for.
package com.meituan.msi.api.component.camera.cameralmode.view;

import android.media.CamcorderProfile;

import com.meituan.msi.api.component.camera.CameraUtils;
import com.meituan.msi.api.component.camera.cameralmode.TakePictureException;
import com.meituan.msi.api.component.camera.cameralmode.options.AspectRatio;
import com.meituan.msi.api.component.camera.cameralmode.options.Size;
import com.meituan.msi.api.component.camera.cameralmode.param.TakePhotoParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class CameraControllerImpl extends BaseCamera {

    /** Error code sent to the listener when a preview is asked for: there is no camera. */
    public static final int ERROR_NO_CAMERA = 1;

    private AspectRatio aspectRatio = AspectRatio.DEFAULT;
    private int facing;
    private float zoom;
    private float exposure;
    private float focusDistance;
    private int videoBitrate;
    private String picturePath;
    private Size pictureSize;

    public CameraControllerImpl(CameraEventListener cameraEventListener, PreviewSurface previewSurface,
            BaseCameraView.TaskRunner taskRunner) {
        super(cameraEventListener, previewSurface, taskRunner);
    }

    private void reportNoCamera() {
        CameraUtils.log("no camera device, facing " + facing);
        listener.execute(new Runnable() {
            @Override
            public void run() {
                callback.onCameraError(ERROR_NO_CAMERA);
            }
        });
    }

    @Override
    public void closeCamera() {
    }

    @Override
    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public List<Properties> getCameraParameters() {
        return new ArrayList<>();
    }

    @Override
    public int getCameraId() {
        return facing;
    }

    @Override
    public int getExposureCompensation() {
        return 0;
    }

    @Override
    public float getExposure() {
        return exposure;
    }

    @Override
    public float getFocusDistanceValue() {
        return focusDistance;
    }

    @Override
    public ArrayList<int[]> getFpsRanges() {
        return new ArrayList<>();
    }

    @Override
    public int getMaxZoom() {
        return 0;
    }

    @Override
    public String getPicturePath() {
        return picturePath;
    }

    @Override
    public Size getPictureSize() {
        return pictureSize;
    }

    @Override
    public int getSensorOrientation() {
        return 0;
    }

    @Override
    public SortedSet<Size> getSupportedSizes(AspectRatio aspectRatio) {
        return new TreeSet<>();
    }

    @Override
    public Set<AspectRatio> getSupportedAspectRatios() {
        return Collections.singleton(AspectRatio.DEFAULT);
    }

    @Override
    public int getVideoBitrate() {
        return videoBitrate;
    }

    @Override
    public float getZoom() {
        return zoom;
    }

    @Override
    public void focus() {
    }

    @Override
    public boolean isAutoFocusSupported() {
        return false;
    }

    @Override
    public boolean isCameraOpen() {
        return false;
    }

    @Override
    public boolean isFlashAvailable() {
        return false;
    }

    @Override
    public boolean isPreviewing() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void lockFocus() {
    }

    @Override
    public void pausePreview() {
    }

    @Override
    public void resumePreview() {
        reportNoCamera();
    }

    @Override
    public boolean setAspectRatio(AspectRatio aspectRatio) {
        if (aspectRatio == null || aspectRatio.equals(this.aspectRatio)) {
            return false;
        }
        this.aspectRatio = aspectRatio;
        return true;
    }

    @Override
    public void setAutoFocus(boolean z) {
    }

    @Override
    public void setAutoWhiteBalance(boolean z) {
    }

    @Override
    public void setDisplayRotation(int i) {
    }

    @Override
    public void setExposure(float f2) {
        exposure = f2;
    }

    @Override
    public void setFacing(int i) {
        facing = i;
    }

    @Override
    public void setFlashEnabled(boolean z) {
    }

    @Override
    public void setFocusDistance(float f2) {
        focusDistance = f2;
    }

    @Override
    public void setJpegQuality(int i) {
    }

    @Override
    public void setMode(String str) {
    }

    @Override
    public void setMuted(boolean z) {
    }

    @Override
    public void setOutputPath(String str) {
        picturePath = str;
    }

    @Override
    public void setPreviewSize(Size size) {
        pictureSize = size;
    }

    @Override
    public void setShutterSound(boolean z) {
    }

    @Override
    public void setVideoBitrate(int i) {
        videoBitrate = i;
    }

    @Override
    public void setVideoQuality(int i) {
    }

    @Override
    public void setZoom(float f2) {
        zoom = f2;
    }

    @Override
    public boolean startRecording(String str, String str2, int i, int i2, boolean z, CamcorderProfile camcorderProfile,
            int i3, int i4) {
        return false;
    }

    @Override
    public void startPreview() {
        reportNoCamera();
    }

    @Override
    public void stopPreview() {
    }

    @Override
    public void takePicture(TakePhotoParam takePhotoParam) throws Exception {
        throw new TakePictureException("CAMERA_NOT_READY", "no camera device");
    }

    @Override
    public void unlockFocus() {
    }
}
