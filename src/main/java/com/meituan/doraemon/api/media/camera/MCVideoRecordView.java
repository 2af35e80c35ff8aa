/*
 * Wraps the legacy Android Camera in a surface view to show a live preview, take pictures and
 * record video with MediaRecorder. init opens the camera on the surface texture from
 * onSurfaceInit, or later from startRecord or takePicture, and picks preview and picture sizes
 * according to the shooting mode. bIsInit records whether that worked and gates the zoom,
 * exposure, flash and picture setters, which pass through to an MCCameraManager created on demand.
 * Recording unlocks the camera, configures a MediaRecorder, and writes to a path that gets a
 * container extension. Preview frames arrive in one reused buffer and start an orientation
 * listener that settles device rotation into the picture rotation degree.
 */
package com.meituan.doraemon.api.media.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.OrientationEventListener;

import com.dianping.util.ViewUtils;
import com.dianping.util.exception.ExceptionUtil;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.log.MCLog;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Implements Camera.PreviewCallback itself so it can forward each frame, hand the buffer back to
 * the camera and learn that the preview is live.
 */
public class MCVideoRecordView extends MCBaseSurfaceView implements Camera.PreviewCallback {

    /**
     * Value stored in mCurrentShootingMode; initCamera uses the video parameters for
     * VIDEO_SHOOTING_MODE and the picture parameters for every other value.
     */
    public static final int VIDEO_SHOOTING_MODE = 0; //视频拍摄
    public static final int PICTURE_SHOOTING_MODE = 1; //拍照拍摄

    /**
     * Target width/height ratio for size choice; equalSizeRate accepts ratios within 0.2 of it, so
     * 1920x1080 (1.778) and 16:10 (1.6) match while 4:3 (1.333) does not.
     */
    private static final float PICSIZERATE = 1.7777778f; //16:9的比率
    private static final String TAG = "MCVideoRecordView";

    private MediaRecorder mMediaRecorder;
    private String mRecordVideoPath;
    protected Camera mCamera;
    protected int cameraId;
    private IPreviewCallback mPreviewCallback;
    /**
     * One preview-frame buffer given to the camera; onPreviewFrame queues it again after each
     * frame, and frames are delivered only while a buffer is queued.
     */
    private byte[] mCallbackBuffer;
    /**
     * Passed to setAudioSamplingRate (samples per second), only on the path where no
     * CamcorderProfile is found; zero or below leaves the recorder default.
     */
    private int bitrate = 44100;
    /**
     * Audio channel count, used only when no CamcorderProfile is found; zero or below is skipped.
     */
    private int channels = 1;
    /**
     * True while the orientation listener is enabled, so the call made on every preview frame
     * enables it only once.
     */
    private boolean enableOrientationEvent;
    /**
     * Exact size getPropPicSize returns first when the camera lists it; otherwise its ratio-based
     * fallback decides.
     */
    private int mExpectWidth = 1280;
    private int mExpectHeight = 720;
    private int mCurrentShootingMode = VIDEO_SHOOTING_MODE;
    private MCCameraManager mCameraManager;
    /**
     * Subtracted from the base orientation hint when a recording is configured.
     */
    protected int mRotationDegree = 0;//拍照旋转角度
    private OrientationEventListener orientationEventListener;//屏幕旋转监听
    /**
     * Static, so shared by all instances: setVideoCameraParams overwrites both with the chosen
     * preview size, and getVideoWidth/getVideoHeight report them.
     */
    public static int PREVIEW_RESOLUTION_WIDTH = 1280;//surfaceView的宽度
    public static int PREVIEW_RESOLUTION_HEIGHT = 720;//surfaceView的高度
    /**
     * Defaults lie outside the valid ranges (-90..90, -180..180), so no location is written into
     * recordings until setLocation supplies valid values.
     */
    protected float latitude = 91f;
    protected float longitude = 181f;
    private ICameraEventListener cameraEventListener;
    private IRecordVideoListener recordVideoListener;
    /**
     * Set by the first preview frame and cleared by releaseCamera; onDrawFrame uses it to choose
     * between draining the texture and normal drawing.
     */
    private boolean isPreviewing;
    /**
     * Result of the last camera initialisation; releaseCamera clears it, and the picture setters
     * and takePicture check it together with mCamera.
     */
    private boolean bIsInit = false;//总的camera是否初始化成功
    /**
     * Kept across camera reopenings so setPictureCameraParams can reapply it; getFlashMode returns
     * it even while no camera is open.
     */
    private String mCurrentFlashMode = Camera.Parameters.FLASH_MODE_OFF;//当前闪光灯模式

    public MCVideoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    public void setOnCameraEventListener(ICameraEventListener listener){
        cameraEventListener = listener;
    }


    /**
     * 设置保存文件的路径
     */
    public void setVideoPath(String videoPath) {
        // A null or empty path is ignored and the previous path stays.
        if (TextUtils.isEmpty(videoPath)) return;
        mRecordVideoPath = videoPath;
    }



    /**
     * 开始录屏
     *
     * @return
     */
    public boolean startRecord(@NonNull String makeSureFilePath, int durationLimitMs, IRecordVideoListener recordVideoListener) {
        // Opens the camera on demand without checking the result here; initRecord returns false
        // when mCamera is still null.
        if (!bIsInit){
            init();
        }

        // stopRecord keeps the recorder object, so a new recording can start only after
        // releaseRecord has run, for example through exitRecord or onPause.
        if (mMediaRecorder != null) {
            return false;
        }
        this.recordVideoListener = recordVideoListener;
        // initMediaRecorderParams may append .3gp or .mp4 to this path, so the final name must be
        // read back from stopRecord or getRecordVideoPath.
        mRecordVideoPath = makeSureFilePath;
        try {
            if (initRecord(durationLimitMs)) { //初始化录屏
                long start = System.currentTimeMillis();
                mMediaRecorder.start();
                MCLog.i(TAG, " mMediaRecorder.start() cost=" + (System.currentTimeMillis() - start));
            } else {
                return false;
            }
        } catch (Exception e) {
            MCLog.codeLog(TAG,e.fillInStackTrace());
            // On failure the recorder is released and the camera locked again so this process
            // regains it; lock throwing, for example when it is already locked, is ignored.
            releaseRecord();
            try {
                mCamera.lock();
            } catch (RuntimeException ignored) {
            }
            return false;
        }
        return true;
    }

    /**
     * 设置录制视频的一些参数
     *
     * @param channels
     * @param bitrate
     */
    public void setParams(int channels, int bitrate) {
        // Only read when no CamcorderProfile is available, at the next startRecord.
        this.channels = channels;
        this.bitrate = bitrate;
    }


    /**
     * Only the exact-match step of getPropPicSize reads these, so they take effect at the next
     * camera initialisation.
     */
    public void setExpectSize(int surFaceWidth, int surFaceHeight) {//需要设置视频的宽度和高度
        mExpectWidth = surFaceWidth;
        mExpectHeight = surFaceHeight;
    }

    /**
     * 定位  会有这个信息
     * @param latitude
     * @param longitude
     */
    public void setLocation(float latitude, float longitude) {
        // Read at the next startRecord; a pair outside the valid ranges leaves the recording
        // without location.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Camera getCamera() {
        return mCamera;
    }

    /**
     * 结束录屏
     * @return
     */
    public String stopRecord() {
        // Listeners are detached before stop so no timeout or error callbacks arrive during it.
        // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, such as a
        // stop right after start; the exception is logged and null returned.
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.setOnErrorListener(null);
                mMediaRecorder.setOnInfoListener(null);
                mMediaRecorder.setPreviewDisplay(null);
                mMediaRecorder.stop();
                return mRecordVideoPath;
            } catch (Exception e) {//如果调用mediarecoder的stop 但没有视频和音频
                MCLog.codeLog(TAG,e);
            }

        }
        return null;
    }


    /**
     * The recorder is stopped and released before the camera it records from is released.
     */
    public void exitRecord() {
        stopRecord();
        releaseRecord();
        releaseCamera();
    }

    public String getRecordVideoPath() {
        return mRecordVideoPath;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mCamera != null || !bIsInit){
            //取消拍照任务
            getCameraManager().cancelSavePhotoTask();
        }

        // The listener gets the path after stop finishes; clearing the listener and path
        // afterwards means this recording is reported only once.
        stopRecord();//相机可能被释放了，录音还在继续吗？
        if (recordVideoListener != null) {
            recordVideoListener.onRecordVideoStopped("page paused", mRecordVideoPath);
            recordVideoListener = null;
            mRecordVideoPath = null;
        }
        //销毁先在 释放摄像头
        releaseRecord();
        MCLog.logan(TAG, "releaseCamera start");
        releaseCamera();
        MCLog.logan(TAG, "releaseCamera end");

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees recorder and camera when the view leaves its window, independent of onPause.
        exitRecord();
    }

    @Override
    public int getVideoWidth() {
        // Size chosen by the most recent video-mode setup, or 1280x720 before any.
        return PREVIEW_RESOLUTION_WIDTH;
    }

    @Override
    public int getVideoHeight() {
        return PREVIEW_RESOLUTION_HEIGHT;
    }

    @Override
    public void onSurfaceInit() {
        init();
    }

    /**
     * Rotation is set before the camera opens; the listener is told the result whether it
     * succeeded or failed.
     */
    private boolean init() {
        //确保旋转角
        makeSureRotation();
        //初始化相机
        MCLog.logan(TAG, "initCamera start");
        boolean initResult = initCamera();
        MCLog.logan(TAG, "initCamera end ; result = " + initResult);
        bIsInit = initResult;
        if (cameraEventListener != null) {
            cameraEventListener.onCameraInited(initResult);
        }
        return initResult;
    }


    /**
     * Only front or back ids lead to a change, and switchCamera toggles, so from one facing the
     * call reaches the other facing.
     */
    public void setCameraId(int newCameraId) {
        if (cameraId == newCameraId) {
            return;
        }
        if (newCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT
                || newCameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            switchCamera();
        }
    }

    /**
     * The old camera is released before the new one opens; bIsInit is updated here directly, and
     * unlike init no onCameraInited event is sent.
     */
    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT :
                Camera.CameraInfo.CAMERA_FACING_BACK;
        Log.d(TAG, "switchCamera cameraId = " + cameraId);
        releaseCamera();
        //确保旋转
        makeSureRotation();
        // The flip is queued through queueEvent rather than applied here; front cameras get one
        // flip setting or the other depending on hasFrontCameraReverse, back cameras none.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    //有前置镜像不需要翻转
                    if (CameraCompatibilityUtils.hasFrontCameraReverse()) {
                        flipVideo(true, false);
                    } else {
                        flipVideo(false, true);
                    }
                } else {
                    flipVideo(false, false);
                }
            }
        });
        //初始化相机
        bIsInit = initCamera();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Before the first preview frame the base class is not asked to draw; updateTexImage still
        // drains any pending texture frame, and a RuntimeException from it is only logged.
        if (!isPreviewing) { //没有相机预览，surfex渲染一个空帧
            try {
                mSurfaceTexture.updateTexImage();
            } catch (RuntimeException e) {
                MCLog.codeLog(TAG, ExceptionUtil.throwable2string(e));
            }
        } else {
            super.onDrawFrame(gl);
        }

    }

    public int getCameraId() {
        return cameraId;
    }

    /**
     * Sets the base view's mRotation: back cameras 90 degrees, or 270 when hasCameraReverse
     * reports a reversed sensor; front cameras 270.
     */
    private void makeSureRotation() { //有前后翻转摄像头
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) { //后置
            mRotation = Rotation.ROTATION_90;
            if (CameraCompatibilityUtils.hasCameraReverse()) {
                mRotation = Rotation.ROTATION_270;
            }
        } else if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mRotation = Rotation.ROTATION_270;
        }
    }


    /**
     * Opens cameraId, applies the mode's sizes and focus, sets display orientation and preview
     * texture, queues the frame buffer, registers callbacks and starts the preview; any exception
     * notifies onCameraError, releases the camera and returns false.
     */
    public boolean initCamera() {
        MCLog.logan(TAG, "init camera");
        try {
            mCamera = Camera.open(cameraId);
            // Without a surface texture there is nowhere to preview, so the camera just opened is
            // released again.
            if (mCamera == null || mSurfaceTexture == null) {
                MCLog.logan(TAG,"status error ; camera is not null : " + (mCamera == null)
                        + " ; mSurfaceTexture is not null : " + (mSurfaceTexture == null));
                releaseCamera();
                return false;
            }
            Camera.Parameters params = null;
            if (mCurrentShootingMode == MCVideoRecordView.VIDEO_SHOOTING_MODE) {
                setVideoCameraParams();
            } else {//默认值
                setPictureCameraParams();
            }
            //设置旋转角度
            int degree = 0;
            // Display rotation is read only from an Activity context; any other context uses 0.
            if (getContext() instanceof Activity){
                degree = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation();
            }
            mCamera.setDisplayOrientation(CameraUtils.getCameraDisplayOrientation(degree,
                    cameraId));
            mCamera.setPreviewTexture(mSurfaceTexture);
            // Parameters are read again after the mode setup so the buffer size follows the
            // preview size the camera ended up with.
            params = CameraUtils.getCameraParameters(mCamera);
            //设置onPreviewFrame回调中的图片buffer
            if (params != null && (mCallbackBuffer == null || mCallbackBuffer.length != params.getPreviewSize().width * params.getPreviewSize().height * 3 / 2)) {
                // Room for one NV21 preview frame at 12 bits per pixel. For example, 1280x720
                // gives 1280*720*3/2 = 1,382,400 bytes. The buffer is reused on later initCamera
                // calls while the preview size stays the same.
                mCallbackBuffer = new byte[params.getPreviewSize().width * params.getPreviewSize().height * 3 / 2];
            }
            // The buffer is queued before startPreview because setPreviewCallbackWithBuffer
            // delivers frames only into buffers added this way.
            mCamera.addCallbackBuffer(mCallbackBuffer);
            // A camera error only notifies onCameraStop and logs; the camera is not released here.
            mCamera.setErrorCallback(new Camera.ErrorCallback() {
                @Override
                public void onError(int i, Camera camera) {
                    if (cameraEventListener != null) {
                        cameraEventListener.onCameraStop();
                    }

                    MCLog.codeLog(TAG, new Throwable("camera error value:" + i));
                }
            });
            mCamera.setPreviewCallbackWithBuffer(this); //onPreviewFrame
            mCamera.startPreview();
        } catch (Exception e) {
            if (cameraEventListener != null) {
                cameraEventListener.onCameraError();
            }

            MCLog.codeLog(TAG, "e = " + ExceptionUtil.throwable2string(e));
            releaseCamera();
            return false;
        }
        return true;
    }

    /**
     * 优先返回期望的宽高，否则返回宽度不小于widthMin且比率接近rate的最小尺寸
     *
     * @param sizes
     * @param rate
     * @param widthMin
     * @return
     */
    private Camera.Size getPropPicSize(List<Camera.Size> sizes, float rate, int widthMin) {
        // 首先寻找是否存在直接支持的宽高，有就直接返回
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).width == mExpectWidth && sizes.get(i).height == mExpectHeight) {
                return sizes.get(i);
            }
        }
        // 排序
        Collections.sort(sizes, new CameraSizeComparator());
        // Fallback after sorting by width ascending, which sorts the caller's list in place: the
        // first size at least widthMin wide and near rate wins, or index 0 (the narrowest) if none
        // qualifies. Example with 640x480, 1280x960, 1920x1080, rate 1.7778, widthMin 1280: 640 is
        // too narrow, 1280x960 has ratio 1.333, so 1920x1080 is returned.
        int first = 0;
        for (Camera.Size s : sizes) {
            if (s.width >= widthMin && equalSizeRate(s, rate)) {
                break;
            }
            first++;
        }
        first = first == sizes.size() ? 0 : first;
        return sizes.get(first);
    }

    /**
     * Fixed tolerance of 0.2 on width/height; for 1.7778, 1.6 passes (difference 0.178) and 1.333
     * fails (0.444).
     */
    private boolean equalSizeRate(Camera.Size size, float rate) {
        float r = (float) (size.width) / (float) (size.height);
        if (Math.abs(r - rate) < 0.2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares width only, ascending; equal widths compare equal, and because Collections.sort is
     * stable they keep their existing order.
     */
    public class CameraSizeComparator implements Comparator<Camera.Size> {
        private CameraSizeComparator() {
        }

        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Each frame marks the preview live, goes to the listener, then the same array is queued back;
     * listeners must copy data they keep, since the camera reuses the array. After release mCamera
     * is null and the buffer is not returned.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        isPreviewing = true;
        if (mPreviewCallback != null) {
            mPreviewCallback.onPreviewFrame(data);
        }
        if (mCamera != null) {
            mCamera.addCallbackBuffer(data);
        }
        startOrientationEventListen();
    }

    public void setPreviewCallback(IPreviewCallback callback) {
        mPreviewCallback = callback;
    }

    public void setRotationDegree(int rotationDegree) {
        this.mRotationDegree = rotationDegree;
    }

    /**
     * Unlocking hands the camera to MediaRecorder; the recorder is created once and reused through
     * reset until releaseRecord drops it.
     */
    private boolean initRecord(int itoast) throws IOException {
        if (mCamera == null) return false;
        try {
             mCamera.unlock();

            if (mMediaRecorder == null) {//建立不变
                mMediaRecorder = new MediaRecorder();
            }
        } catch (RuntimeException e){
            if (cameraEventListener != null){
                cameraEventListener.onCameraError();
            }
            MCLog.codeLog(TAG, e);
        }
        initMediaRecorderParams(itoast);
        return true;
    }

    /**
     * MediaRecorder requires this order: sources, then profile or output format, then encoders and
     * other settings, then output file, then prepare; reset first returns a reused recorder to its
     * initial state.
     */
    private void initMediaRecorderParams(int itoast) throws IOException {
        mMediaRecorder.reset();
        mMediaRecorder.setCamera(mCamera);
        mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                mr.reset();//必须经过reset()方法，从空闲(idle)向初始(initialized)状态转换。
                if (cameraEventListener != null){
                    cameraEventListener.onCameraStop();
                }
                MCLog.codeLog(TAG, "OnErrorListener what = " + what + "  extra = " + extra);
            }
        });

        mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
                // Timeout handling mirrors onPause: stop, report "time out" with the final path,
                // then clear listener and path so the recording is reported once.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecord();
                    if (recordVideoListener != null) {
                        recordVideoListener.onRecordVideoStopped("time out", mRecordVideoPath);
                        recordVideoListener = null;
                        mRecordVideoPath = null;
                    }
                }
                MCLog.logan(TAG, "OnInfoListener what = " + what + "  extra = " + extra);
            }
        });
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // With a profile, its format, encoders and audio settings apply, capped at 32*1024*1024 =
        // 33,554,432 bits per second and 24 fps; channels and bitrate are not used on this path.
        CamcorderProfile mProfile = CameraUtils.getSuitableCamcorderProfile();
        if (mProfile != null) {//根据摄像头设置不同的参数
            mMediaRecorder.setProfile(mProfile);
            if (mProfile.videoBitRate > 32 * 1024 * 1024) {
                mMediaRecorder.setVideoEncodingBitRate(32 * 1024 * 1024);
            }
            if (mProfile.videoFrameRate > 24) {
                mMediaRecorder.setVideoFrameRate(24);
            }
            // The extension follows the profile's container: a path ending in "clip" becomes
            // "clip.3gp" for 3GPP or "clip.mp4" otherwise, while a path already ending that way is
            // kept.
            if (mProfile.fileFormat == MediaRecorder.OutputFormat.THREE_GPP) {
                if (!mRecordVideoPath.endsWith(".3gp")) {
                    mRecordVideoPath = mRecordVideoPath + ".3gp";
                }
            } else {
                if (!mRecordVideoPath.endsWith(".mp4")) {
                    mRecordVideoPath = mRecordVideoPath + ".mp4";
                }
            }
        } else {
            // Without a profile, MPEG-4 output, the optional audio settings, 24 fps and 32 Mbit/s
            // are set explicitly, with encoders set further down.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            if (!mRecordVideoPath.endsWith(".mp4")) {
                mRecordVideoPath = mRecordVideoPath + ".mp4";
            }//声音
            if (channels > 0) {
                mMediaRecorder.setAudioChannels(channels);
            }
            if (bitrate > 0) {
                mMediaRecorder.setAudioSamplingRate(bitrate);
            }
            mMediaRecorder.setVideoFrameRate(24);
            mMediaRecorder.setVideoEncodingBitRate(32 * 1024 * 1024);
        }
        //视频旋转的角度
        int ro = 270;

        // The base hint starts at 270 and becomes 90 for a front camera with
        // hasFrontCameraReverse, or for a back camera without hasCameraReverse.
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            //前置版 镜像
            if (CameraCompatibilityUtils.hasFrontCameraReverse()) {
                ro = 90;
            }
        } else if (!CameraCompatibilityUtils.hasCameraReverse()) {
            ro = 90;
        }

        // Subtracts mRotationDegree and wraps into 0..359: base 90 with degree 90 gives
        // (90-90+360)%360 = 0; base 270 with degree 0 gives 270. Adding 360 keeps the result
        // non-negative for degrees up to 360.
        mMediaRecorder.setOrientationHint((ro - mRotationDegree + 360) % 360);
        //录像的质量设置
        if (mProfile == null) {//质量设置
            // Encoders may only be set after the output format, and only on the no-profile path
            // since setProfile already chose them.
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }

        // Zero or negative means no limit; when the limit is reached, onInfo sees
        // MAX_DURATION_REACHED and stops the recording.
        if (itoast > 0) { //录像最大时间
            mMediaRecorder.setMaxDuration(itoast);
        }
        if (latitude <= 90  && latitude >= -90 && longitude <= 180 && longitude >= -180) {//定位信息
            mMediaRecorder.setLocation(latitude, longitude);
        }
        // Set after the extension is appended so the file written matches mRecordVideoPath; an
        // IOException from prepare reaches startRecord, which releases the recorder and returns
        // false.
        mMediaRecorder.setOutputFile(mRecordVideoPath);
        mMediaRecorder.prepare();
    }



    /**
     * Camera steps run only when mCamera is set, but bIsInit is cleared on every call. Stopping
     * preview and releasing are in separate try blocks so a failure in the first still lets
     * release run; the manager is dropped and rebuilt by getCameraManager on next use.
     */
    public void releaseCamera() {
        if (mCamera != null) {
            try {
                //停止预览和onPreviewFrame的回调
                mCamera.stopPreview();
                stopOrientationEventListen();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isPreviewing = false;
            //释放mCamera
            try {
                mCamera.setPreviewCallback(null);
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCameraManager = null;
            Log.d(TAG, "releaseCamera");
        }
        bIsInit = false;
    }

    /**
     * Listeners are detached before release; any exception from release is swallowed.
     */
    private void releaseRecord() {
        //释放MediaRecorder
        if (mMediaRecorder == null) return;
        try {
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.setOnInfoListener(null);

            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (Exception e) {
        }
    }

    /**
     * Builds the manager with the application context, and on every call refreshes camera, screen
     * size and camera id so it acts on the current mCamera.
     */
    public MCCameraManager getCameraManager() {
        if (mCameraManager == null) {
            mCameraManager = new MCCameraManager(getContext().getApplicationContext());
        }
        mCameraManager.setCamera(mCamera);
        mCameraManager.setDevicesPixels(ViewUtils.getScreenWidthPixels(getContext()), ViewUtils.getScreenHeightPixels(getContext()));
        mCameraManager.setCameraID(cameraId);
        return mCameraManager;
    }

    /**
     * 拍照
     */
    public void takePicture(MCCameraManager.TakePhotoAction takePhotoAction, MCCameraManager.CapturePictureLister capturePictureLister) {
        // Tries to initialise on demand; if no camera is open afterwards the listener gets
        // onResult(false, null) at once.
        MCLog.logan(TAG, "takePicture, bIsInit = " + bIsInit);
        if (!bIsInit) {
            init();
        }
        MCLog.logan(TAG, "takePicture, mCamera = " + mCamera);
        if (mCamera != null && bIsInit) {
            getCameraManager().takePicture(takePhotoAction, capturePictureLister);
        } else {
            capturePictureLister.onResult(false, null);
        }
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        super.setSurfaceSize(width, height);
    }

    /**
     * @param level 缩放的比例调用前需要判断getZoom
     */
    public void setZoom(float level) {
        // Does nothing while the camera is not initialised, and the level is not stored for later.
        if (mCamera != null && bIsInit) {
            getCameraManager().setZoom(level);
        }
    }

    public float getZoom() {
        // Returns 0 while no camera is initialised.
        if (mCamera != null && bIsInit) {
            return getCameraManager().getZoom();
        } else {
            return 0;
        }
    }

    public void setExposureCompensation(float exposureCompensation) {
        if (mCamera != null && bIsInit) {
            // Clamped to 0..1 before passing on: 1.5 becomes 1.0 and -0.2 becomes 0.
            if (exposureCompensation > 1.0f) {
                exposureCompensation = 1.0f;
            } else if (exposureCompensation < 0) {
                exposureCompensation = 0;
            }
            getCameraManager().setExposureCompensation(exposureCompensation);
        }

    }

    public float getExposureCommpensation() {
        if (mCamera != null && bIsInit) {
            return getCameraManager().getExposureCompensation();
        } else {
            return 0;
        }

    }

    /**
     * These picture setters are dropped while the camera is not initialised; nothing is stored to
     * apply after a later init.
     */
    public void setPicSizeRate(float rate) {
        if (mCamera != null && bIsInit) {
            getCameraManager().setPicSizeRate(rate);
        }
    }

    public void setPicSize(int scalePicMaxSize, int maxWidth, int maxHeight, int cutX, int cutY, int borderWidth) {
        if (mCamera != null && bIsInit) {
            getCameraManager().setPictureSize(scalePicMaxSize, maxWidth, maxHeight, cutX, cutY, borderWidth);
        }
    }

    public void setPictureRotationDegree(int newDegree) {
        if (mCamera != null && bIsInit) {
            getCameraManager().setRotationDegree(newDegree);
        }
    }

    /**
     * Sorts the list in place by width descending and returns the widest size near rate, or the
     * widest overall if none matches. Example with 4032x3024, 3840x2160, 1920x1080 and rate
     * 1.7778: 4032x3024 has ratio 1.333, so 3840x2160 is returned.
     */
    private Camera.Size getPicMaxSize(List<Camera.Size> sizes, float rate) {
        // 排序
        Collections.sort(sizes, new CameraSizeDescendComparator());
        //倒叙排列
        int first = 0;
        for (Camera.Size s : sizes) {
            if (equalSizeRate(s, rate)) {//是16： 9 既定
                break;
            }
            first++;
        }
        first = first == sizes.size() ? 0 : first;
        return sizes.get(first);
    }

    /**
     * Width only, descending; sizes of equal width keep their existing order.
     */
    public class CameraSizeDescendComparator implements Comparator<Camera.Size> {

        private CameraSizeDescendComparator() {
        }

        @Override
        public int compare(Camera.Size size, Camera.Size size2) { //从大到小排序
            if (size.width == size2.width) {
                return 0;
            } else if (size.width > size2.width) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Preview gets a size from getPropPicSize (expected size first, else near 16:9 and at least
     * 1280 wide), the picture the widest near-16:9 size; unlike video mode, the static preview
     * resolution fields are not updated.
     */
    public void setPictureCameraParams() {
        if (mCamera != null) {
            Camera.Parameters params = CameraUtils.getCameraParameters(mCamera);
            if (params == null) {
                MCLog.codeLog(TAG, "setPictureCameraParams fail ,params is null");
                return;
            }
            List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
            List<Camera.Size> picSizes = params.getSupportedPictureSizes();
            Camera.Size previewSize = getPropPicSize(previewSizes, PICSIZERATE, 1280);
            Camera.Size recordSize = getPicMaxSize(picSizes, PICSIZERATE);//取比率匹配的最大拍照尺寸
            int pWidth = recordSize.width;
            int pHeight = recordSize.height;
            params.setPreviewSize(previewSize.width, previewSize.height);
            params.setPictureSize(pWidth, pHeight);
            Log.d(TAG, String.format("picture previewSize Width %d Height %d", pWidth, pHeight));
            //对焦的模式
            if (params.getSupportedFocusModes() != null && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                // Focus prefers continuous-picture, then auto; if neither is supported the camera
                // default stays.
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (params.getSupportedFocusModes() != null && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            //设置闪光灯模式
            if (params.getSupportedFlashModes() != null && params.getSupportedFlashModes().contains(mCurrentFlashMode)) {
                // The remembered flash mode is applied only if the camera supports it, otherwise
                // the current camera setting stays.
                params.setFlashMode(mCurrentFlashMode);
            }

            CameraUtils.setCameraParams(mCamera, params);
        }
    }

    private void setVideoCameraParams() {
        if (mCamera != null) {
            Camera.Parameters params = CameraUtils.getCameraParameters(mCamera);
            if (params == null) {
                MCLog.codeLog(TAG, "setVideoCameraParams fail ,params is null");
                return;
            }
            List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();//预览尺寸
            //日志
            for (Camera.Size previewSize : previewSizes) {
                MCLog.i("supportPreviewSize", "width :" + previewSize.width + "    height : " + previewSize.height + "    rate  :" + previewSize.width * 1.0f / previewSize.height);
            }


            List<Camera.Size> picSizes = params.getSupportedPictureSizes();//拍照才是系统照片尺寸
            for (Camera.Size picSize : picSizes) {
                MCLog.i("supportPictureSize", "width :" + picSize.width + "    height : " + picSize.height + "    rate  :" + picSize.width * 1.0f / picSize.height);
            }
            // fps日志
            if (APIEnviroment.getInstance().isDebug()){
                // Frame rates and fps ranges are logged only in debug builds.
                List<Integer> rates = params.getSupportedPreviewFrameRates();
                for (Integer rate : rates) {
                    MCLog.i("MCVideoRecordView" , "preview frame rate:" + rate);
                }
                List<int[]> fpsRanges = params.getSupportedPreviewFpsRange();
                for (int i = 0; i < fpsRanges.size(); i++) {
                    int[] fpsRange = fpsRanges.get(i);
                    MCLog.i("MCVideoRecordView", "==============================");
                    for (int j = 0; j < fpsRange.length; j++) {
                        MCLog.i("MCVideoRecordView", "preview fps:" + fpsRange[j]);
                    }
                }
            }

            // Preview and picture both use getPropPicSize; the preview size is published to the
            // static fields so getVideoWidth/getVideoHeight match what the camera delivers.
            Camera.Size prevSize = getPropPicSize(previewSizes, PICSIZERATE, 1280);
            Camera.Size picSize = getPropPicSize(picSizes, PICSIZERATE, 1280);
            //mExpectWidth和mExpectHeight 被上面方法遍历支持的宽高后，获取到一个特定值了，然后赋值给camera的预览宽高
            PREVIEW_RESOLUTION_WIDTH = prevSize.width;
            PREVIEW_RESOLUTION_HEIGHT = prevSize.height;

            int pWidth = picSize.width;
            int pHeight = picSize.height;

            params.setPreviewSize(PREVIEW_RESOLUTION_WIDTH, PREVIEW_RESOLUTION_HEIGHT);
            params.setPictureSize(pWidth, pHeight);

            Log.d(TAG, String.format("PreviewSize Width %dx Height %d", pWidth, pHeight));
            //对焦的模式
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            CameraUtils.setCameraParams(mCamera, params);
        }
    }

    public void startOrientationEventListen() {
        if (orientationEventListener == null) {
            // The listener is created once and kept; stopOrientationEventListen only disables it.
            orientationEventListener = new OrientationEventListener(getContext()) {

                public Camera.CameraInfo lastCameraInfo;
                private final int MAX_COUNT = 5;
                private int index = 0;
                private int[] lastRotationValue = new int[MAX_COUNT];

                @Override
                public void onOrientationChanged(int orientation) {
                    if (mCamera != null && orientation != ORIENTATION_UNKNOWN) {
                        Camera.CameraInfo camInfo = new Camera.CameraInfo();
                        try {
                            Camera.getCameraInfo(cameraId, camInfo);
                            lastCameraInfo = camInfo;
                        } catch (RuntimeException e) {
                            // If querying camera info fails, the last good info is reused, or a
                            // back camera with sensor orientation 90 is assumed.
                            if (lastCameraInfo == null) {
                                camInfo.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
                                camInfo.orientation = 90;
                            } else {
                                camInfo.facing = lastCameraInfo.facing;
                                camInfo.orientation = lastCameraInfo.orientation;
                            }
                        }
                        // Rounds to the nearest multiple of 90: 44 gives 0, 46 gives 90, 350 gives
                        // (395/90)*90 = 360.
                        orientation = (orientation + 45) / 90 * 90;
                        int rotation = 0;
                        // Front: (sensor - device + 360) % 360, so 270 and 90 give 180; back:
                        // (sensor + device) % 360, so 90 and 360 give 90.
                        if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            rotation = (camInfo.orientation - orientation + 360) % 360;
                        } else {  // back-facing camera
                            rotation = (camInfo.orientation + orientation) % 360;
                        }
                        MCLog.i(TAG, "rotation = " + rotation);
                        // Ring buffer of the last five rotations; index wraps to 0 after slot 4.
                        lastRotationValue[index] = rotation;
                        index++;
                        if (index == MAX_COUNT) {
                            index = 0;
                        }
                        calculateDebounceRotation();
                    }
                }

                //连续MAX_COUNT次旋转角一致时才更新拍照旋转角
                private void calculateDebounceRotation() {
                    // Updates only when all five stored values agree, so brief wobbles are
                    // ignored; the array starts as zeros, which count like readings.
                    int minRotationValue = lastRotationValue[0];
                    int i = 1;
                    for (; i < MAX_COUNT; i++) {
                        if (minRotationValue != lastRotationValue[i]) {
                            break;
                        }
                    }
                    if (i == MAX_COUNT) {
                        int degree = 0;
                        // Rotation 0 or 180 maps to picture degree 90, 90 or 270 maps to 0;
                        // setPictureRotationDegree ignores it while the camera is not initialised.
                        if (minRotationValue == 180 || minRotationValue == 0) {
                            degree = 90;
                        } else {
                            degree = 0;
                        }
                        MCLog.i(TAG, "degree = " + degree);
                        setPictureRotationDegree(degree);
                    }
                }
            };
        }
        // Enabled only if the device can detect orientation; otherwise the flag stays false and
        // each frame checks again.
        if (!enableOrientationEvent && orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
            enableOrientationEvent = true;
        }
    }

    public void stopOrientationEventListen() {
        if (orientationEventListener != null) {
            // Clearing the flag lets the next preview frame enable the listener again.
            orientationEventListener.disable();
            enableOrientationEvent = false;
        }
    }

    /**
     * Receives the camera's callback buffer, which is queued back to the camera as soon as the
     * call returns.
     */
    public interface IPreviewCallback {
        void onPreviewFrame(byte[] data);
    }

    /**
     * 切换拍摄模式
     *
     * @param shootingMode
     */
    public void switchShootingMode(int shootingMode) {
        // Reopens the camera so the new mode's sizes and focus apply; setShootingMode below only
        // stores the mode for the next init.
        if (mCurrentShootingMode == shootingMode) {
            return;
        }
        mCurrentShootingMode = shootingMode;
        releaseCamera();
        init();
    }

    public void setShootingMode(int shootingMode) {
        mCurrentShootingMode = shootingMode;
    }

    /**
     * 生效的条件是相机已经初始化过了
     * @param mode
     */
    public void setFlashMode(String mode) {
        // Stored even when no camera is open, so the next picture-mode setup can apply it.
        mCurrentFlashMode = mode;
        if (mCamera != null && bIsInit) {
            getCameraManager().setFlashMode(mode);
        }
    }

    public String getFlashMode() {
        return mCurrentFlashMode;
    }

    public boolean isInit() {
        return bIsInit;
    }
}
