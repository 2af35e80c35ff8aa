package com.sankuai.meituan.video.view.recorder;

import android.content.Context;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.meituan.android.privacy.interfaces.RecorderWrapper;
import com.sankuai.meituan.video.utils.VideoUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;

import rx.Observable;

/**
 * Camera preview that records the back camera into videoPath with MediaRecorder. In the wrapper's
 * terms isPrepared starts a take, isFocusLocked stops it, isTorchOn tells whether a take is
 * running, setPaused drops a running take and stopRecording releases the camera.
 */
@SuppressWarnings("deprecation")
public class VideoRecordView extends FrameLayout implements RecordingController, SurfaceHolder.Callback {
    public static final String TAG = "VideoRecordView";
    public static final String CAMERA_TOKEN = "PRIVACY_TOKEN_PLACEHOLDER";

    public final SurfaceView surfaceView;
    public PrivacyCamera camera;
    public RecorderWrapper recorder;
    public String videoPath;
    public boolean surfaceReady;
    public boolean recording;
    public InfoListener infoListener;

    public VideoRecordView(Context context) {
        this(context, null);
    }

    public VideoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public PrivacyCamera getMtCamera() {
        return camera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }

    private void openCamera() {
        if (camera != null || !surfaceReady) {
            return;
        }
        try {
            camera = Privacy.createCamera(CAMERA_TOKEN, Camera.CameraInfo.CAMERA_FACING_BACK);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                camera.setParameters(parameters);
            }
            // the app runs in portrait, the back camera sensor is landscape
            camera.camera.setDisplayOrientation(90);
            camera.camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            closeCamera();
        }
    }

    private void closeCamera() {
        stopTake();
        if (camera != null) {
            camera.camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Ends the running take, if any. False when the recorder failed, which leaves no usable file.
     */
    private boolean stopTake() {
        if (recorder == null) {
            return false;
        }
        boolean stopped = true;
        try {
            if (recording) {
                recorder.recorder.stop();
            }
        } catch (RuntimeException e) {
            AppLogger.logExceptionTagged(TAG, e);
            stopped = false;
        }
        recorder.recorder.release();
        recorder = null;
        recording = false;
        if (camera != null) {
            camera.lock();
        }
        return stopped;
    }

    @Override
    public Observable<File> getCroppedVideoFile() {
        return Observable.just(new File(videoPath));
    }

    /**
     * Stops the running take.
     */
    @Override
    public boolean isFocusLocked() {
        return recording && stopTake();
    }

    /**
     * Starts a take into videoPath.
     */
    @Override
    public boolean isPrepared() {
        if (recording || camera == null || TextUtils.isEmpty(videoPath)) {
            return false;
        }
        try {
            recorder = new RecorderWrapper(CAMERA_TOKEN);
            VideoUtils2.configureRecorder(recorder, camera, videoPath);
            recorder.recorder.setOnErrorListener(new android.media.MediaRecorder.OnErrorListener() {
                @Override
                public void onError(android.media.MediaRecorder mr, int what, int extra) {
                    // the recorder died: the caller resets the take on MAX_PROGRESS
                    stopTake();
                    if (infoListener != null) {
                        infoListener.onProgress(InfoListener.MAX_PROGRESS);
                    }
                }
            });
            recorder.recorder.start();
            recording = true;
            return true;
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            stopTake();
            return false;
        }
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public boolean isTorchOn() {
        return recording;
    }

    @Override
    public void onPause() {
        closeCamera();
    }

    @Override
    public void onResume() {
        openCamera();
    }

    @Override
    public void setInfoListener(@NonNull InfoListener infoListener) {
        this.infoListener = infoListener;
    }

    /**
     * Drops a running take; the preview stays open.
     */
    @Override
    public void setPaused(boolean force) {
        stopTake();
    }

    @Override
    public void setVideoPath(String path) {
        this.videoPath = path;
    }

    /**
     * Ends any take and releases the camera.
     */
    @Override
    public void stopRecording() {
        closeCamera();
    }
}
