/*
 * Hosts an Android Camera preview inside a GL view and records video from it with a MediaRecorder,
 * or configures the same camera for still pictures. Opening happens in init via initCamera, either
 * when the GL surface is ready or lazily on the first startRecord. It picks preview and picture
 * sizes for the current shooting mode, starts a buffered preview callback, and raises bIsInit.
 * Recording unlocks that camera and hands it, with path, rotation, location and audio settings, to
 * VideoUtils.initMediaRecorder. Zoom, exposure, flash and picture calls go through a lazily built
 * CameraManager and are ignored until bIsInit is true. releaseCamera and releaseRecord undo all of
 * this, and onPause calls both.
 */
package com.dianping.video.view;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.dianping.util.ViewUtils;
import com.dianping.util.exception.ExceptionUtil;
import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.manager.CameraManager;
import com.dianping.video.util.VideoCIUtils;
import com.dianping.video.util.VideoUtils;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class DPVideoRecordView extends DPVideoBaseView implements Camera.PreviewCallback {
    public static final String TAG = "DPVideoRecordView";
    /**
     * Target 16:9 aspect, 1280 / 720 = 1.7777…; equalSizeRate treats any size within 0.2 of it as
     * a match.
     */
    public static final float PICSIZERATE = 1.7777778f;
    /**
     * Static, so shared by every instance; setVideoCameraParams overwrites the pair with the
     * chosen preview size and getVideoWidth/getVideoHeight report it.
     */
    public static int PREVIEW_RESOLUTION_WIDTH = 1280;
    public static int PREVIEW_RESOLUTION_HEIGHT = 720;
    public static final int VIDEO_SHOOTING_MODE = 0;
    public static final int PICTURE_SHOOTING_MODE = 1;
    /**
     * When a Robust redirect is installed, each guarded method forwards its arguments to
     * PatchProxy.accessDispatch and skips its own body; with none installed the body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed unchanged, with bitrate, to VideoUtils.initMediaRecorder each time initRecord runs.
     */
    public int channels = 1;
    public int bitrate = 44100;
    /**
     * getPropPicSize returns a supported size equal to this pair before trying any aspect-based
     * search.
     */
    public int mExpectWidth = 1280;
    public int mExpectHeight = 720;
    /**
     * Read by initCamera: 0 selects setVideoCameraParams, any other value selects
     * setPictureCameraParams.
     */
    public int mCurrentShootingMode = VIDEO_SHOOTING_MODE;
    /**
     * Stored by setRotationDegree and applied only when the next recording is configured.
     */
    public int mRotationDegree = 0;
    // Values outside the valid range mean "no location set"
    public float latitude = 91.0f;
    public float longitude = 181.0f;
    /**
     * True only after initCamera succeeds; releaseCamera clears it, and the zoom, exposure, flash
     * and picture methods do nothing while it is false.
     */
    public boolean bIsInit = false;
    public Camera mCamera;
    public CameraManager mCameraManager;
    public int cameraId;
    public Camera.Size mFrontCameraMaxSize;
    /**
     * Single frame buffer that is queued to the camera, filled, passed to onPreviewFrame and
     * queued again, so only one frame is in flight at a time.
     */
    public byte[] mCallbackBuffer;
    public String mRecordVideoPath;
    /**
     * Created eagerly, but releaseRecord nulls it and initRecord creates a new one when needed.
     */
    public MediaRecorder mMediaRecorder = new MediaRecorder();
    public IPreviewCallback mPreviewCallback;
    /**
     * False until the first preview frame arrives; onDrawFrame keys its drawing path on it and
     * releaseCamera resets it.
     */
    public boolean isPreviewing;
    /**
     * Remembered across camera reopen so setPictureCameraParams can apply it to the new
     * Camera.Parameters.
     */
    public String mCurrentFlashMode = Camera.Parameters.FLASH_MODE_OFF;

    /**
     * Orders sizes by width only, ascending; heights are ignored, so two sizes of equal width
     * compare as equal and Collections.sort, being stable, keeps their original order.
     */
    private class CameraSizeComparator implements Comparator<Camera.Size> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CameraSizeComparator() {
            if (PatchProxy.isSupport(new Object[]{DPVideoRecordView.this}, this, changeQuickRedirect, false, "f04d28096131133fe933fb31cc68f8cc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{DPVideoRecordView.this}, this, changeQuickRedirect, false, "f04d28096131133fe933fb31cc68f8cc");
            }
        }

        @Override
        public int compare(Camera.Size size, Camera.Size otherSize) {
            if (PatchProxy.isSupport(new Object[]{size, otherSize}, this, changeQuickRedirect, false, "47ee61b13145849d1a3a0b452b4cd9de", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{size, otherSize}, this, changeQuickRedirect, false, "47ee61b13145849d1a3a0b452b4cd9de")).intValue();
            } else if (size.width == otherSize.width) {
                return 0;
            } else {
                if (size.width > otherSize.width) {
                    return 1;
                }
                return -1;
            }
        }
    }

    /**
     * Same width-only rule as CameraSizeComparator but descending, so getPicMaxSize can scan from
     * the widest size down.
     */
    private class CameraSizeDescendComparator implements Comparator<Camera.Size> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CameraSizeDescendComparator() {
            if (PatchProxy.isSupport(new Object[]{DPVideoRecordView.this}, this, changeQuickRedirect, false, "4a50604d9c99065b15b8bd482f69046d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{DPVideoRecordView.this}, this, changeQuickRedirect, false, "4a50604d9c99065b15b8bd482f69046d");
            }
        }

        @Override
        public int compare(Camera.Size size, Camera.Size otherSize) {
            if (size.width == otherSize.width) {
                return 0;
            }
            if (size.width > otherSize.width) {
                return -1;
            }
            return 1;
        }
    }

    /**
     * Receives the raw bytes of each preview frame; the same array is queued back to the camera
     * after the call returns, so a consumer that needs the data later has to copy it.
     */
    public interface IPreviewCallback {
        void onPreviewFrame(byte[] data);
    }

    static {
        b.a("3a23100eccedc228a2dded5e125839c8");
    }

    public DPVideoRecordView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * A null or empty path is ignored and the previous path is kept.
     */
    public void setVideoPath(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "894977c0aa7a21a7b5bef16f10e2966f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "894977c0aa7a21a7b5bef16f10e2966f");
        } else if (!TextUtils.isEmpty(path)) {
            this.mRecordVideoPath = path;
        }
    }

    /**
     * Opens the camera first if needed, then configures the recorder and starts it; returns false
     * when there is no camera or when any step throws, and the elapsed time of MediaRecorder.start
     * is logged.
     */
    public boolean startRecord() {
        if (!this.bIsInit) {
            init();
        }
        try {
            boolean initRecord = initRecord();
            if (initRecord) {
                long currentTimeMillis = System.currentTimeMillis();
                this.mMediaRecorder.start();
                Log.d(TAG, " mMediaRecorder.start() cost=" + (System.currentTimeMillis() - currentTimeMillis));
            }
            return initRecord;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setParams(int channels, int bitrate) {
        this.channels = channels;
        this.bitrate = bitrate;
    }

    public void setExpectSize(int width, int height) {
        this.mExpectWidth = width;
        this.mExpectHeight = height;
    }

    public void setLocation(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    /**
     * Listeners and the preview display are cleared before stop. MediaRecorder.stop throws if
     * recording never started or produced no data, and a recorder already nulled by releaseRecord
     * throws too; all of these end in false.
     */
    public boolean stopRecord() {
        try {
            this.mMediaRecorder.setOnErrorListener(null);
            this.mMediaRecorder.setOnInfoListener(null);
            this.mMediaRecorder.setPreviewDisplay(null);
            this.mMediaRecorder.stop();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Tears down in dependency order: the recorder is stopped and released before the camera it
     * was given in initRecord.
     */
    public void exitRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8f865e55b6d4bf7438c2a3980472104", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8f865e55b6d4bf7438c2a3980472104");
            return;
        }
        stopRecord();
        releaseRecord();
        releaseCamera();
    }

    public String getRecordVideoPath() {
        return this.mRecordVideoPath;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending photo saves are cancelled when a camera is open or the view never initialized;
        // getCameraManager builds a manager if none exists.
        if (this.mCamera != null || !this.bIsInit) {
            getCameraManager().cancelSavePhotoTask();
        }
        releaseRecord();
        CodeLogProxy.getInstance().i(DPVideoRecordView.class, TAG, "releaseCamera start");
        releaseCamera();
        CodeLogProxy.getInstance().i(DPVideoRecordView.class, TAG, "releaseCamera end");
    }

    @Override
    public int getVideoWidth() {
        return PREVIEW_RESOLUTION_WIDTH;
    }

    @Override
    public int getVideoHeight() {
        return PREVIEW_RESOLUTION_HEIGHT;
    }

    @Override
    public void onSurfaceInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8d248f6b01c68aec659a5cda9ac3a2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8d248f6b01c68aec659a5cda9ac3a2f");
        } else {
            init();
        }
    }

    public Camera.Size getFrontCameraMaxSize() {
        return this.mFrontCameraMaxSize;
    }

    /**
     * Rotation is fixed before the camera opens so the GL output matches cameraId. The context is
     * cast to Activity, so a non-Activity context throws ClassCastException here. The result
     * becomes bIsInit.
     */
    private boolean init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7bfb5648e339cd52611becf87391edd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7bfb5648e339cd52611becf87391edd")).booleanValue();
        }
        makeSureRotation();
        Log.d(TAG, " CameraDisplayOrientation = " + VideoUtils.getCameraDisplayOrientation((Activity) getContext(), this.cameraId));
        CodeLogProxy.getInstance().i(DPVideoRecordView.class, TAG, "initCamera start");
        boolean initCamera = initCamera();
        CodeLogProxy.getInstance().i(DPVideoRecordView.class, TAG, "initCamera end ; result = " + initCamera);
        Log.d("initcamera", "old camera api    " + initCamera);
        this.bIsInit = initCamera;
        return initCamera;
    }

    /**
     * Toggles between ids 0 and 1: 0 becomes 1, and any other value becomes 0.
     */
    public void switchCamera() {
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("switchCamera cameraId = ");
        stringBuilder.append(this.cameraId == 0 ? 1 : 0);
        Log.d(str, stringBuilder.toString());
        this.cameraId = this.cameraId == 0 ? 1 : 0;
        // The open camera is released before the other id is opened; releaseCamera also clears
        // bIsInit until initCamera succeeds again.
        releaseCamera();
        makeSureRotation();
        // For the front camera the device check picks which of the two flipVideo flags is set; the
        // back camera clears both.
        if (this.cameraId == 1) {
            if (VideoCIUtils.hasFrontCameraReverse()) {
                flipVideo(true, false);
            } else {
                flipVideo(false, true);
            }
        } else {
            flipVideo(false, false);
        }
        this.bIsInit = initCamera();
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // Before any preview frame has arrived, only the newest camera image is latched into the
        // texture and nothing is drawn through the base class; an exception from updateTexImage is
        // logged and the frame skipped.
        if (!this.isPreviewing) {
            try {
                this.mSurfaceTexture.updateTexImage();
            } catch (RuntimeException e) {
                CodeLogProxy.getInstance().i(DPVideoRecordView.class, ExceptionUtil.throwable2string(e));
            }
        } else {
            super.onDrawFrame(gl10);
        }
    }

    public int getCameraId() {
        return this.cameraId;
    }

    /**
     * Id 0 gets 90 degrees, or 270 on devices VideoCIUtils reports as reversed; id 1 gets 270; any
     * other id leaves mRotation unchanged.
     */
    private void makeSureRotation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71f538a44697e04454208bd824c97ebe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71f538a44697e04454208bd824c97ebe");
        } else if (this.cameraId == 0) {
            this.mRotation = Rotation.ROTATION_90;
            if (VideoCIUtils.hasCameraReverse()) {
                this.mRotation = Rotation.ROTATION_270;
            }
        } else if (this.cameraId == 1) {
            this.mRotation = Rotation.ROTATION_270;
        }
    }

    /**
     * Any failure, including Camera.open throwing for a busy or missing camera or an empty size
     * list, releases the camera and returns false instead of propagating.
     */
    public boolean initCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f49e965dbef41d26d9d32b6e554b5b48", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f49e965dbef41d26d9d32b6e554b5b48")).booleanValue();
        }
        CodeLogProxy.getInstance().i(DPVideoRecordView.class, TAG, "init camera");
        try {
            this.mCamera = Camera.open(this.cameraId);
            if (this.mCamera == null || this.mSurfaceTexture == null) {
                CodeLogProxy instance = CodeLogProxy.getInstance();
                Class cls = DPVideoRecordView.class;
                String str = TAG;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("status error ; camera is not null : ");
                stringBuilder.append(this.mCamera == null);
                stringBuilder.append(" ; mSurfaceTexture is not null : ");
                stringBuilder.append(this.mSurfaceTexture == null);
                instance.i(cls, str, stringBuilder.toString());
                releaseCamera();
                return false;
            }
            // Parameters are applied before the preview texture and callback buffer are set up, so
            // the buffer is sized from the preview size just chosen.
            if (this.mCurrentShootingMode == 0) {
                setVideoCameraParams();
            } else {
                setPictureCameraParams();
            }
            // Uses the same Activity cast as init.
            this.mCamera.setDisplayOrientation(VideoUtils.getCameraDisplayOrientation((Activity) getContext(), this.cameraId));
            this.mCamera.setPreviewTexture(this.mSurfaceTexture);
            Camera.Parameters cameraParameters = VideoUtils.getCameraParameters(this.mCamera);
            // Kept across reopen and switch, and allocated again when the preview size needs a
            // different length. At 1280x720 it holds 1280 * 720 * 3 / 2 = 1,382,400 bytes.
            if (cameraParameters != null && (this.mCallbackBuffer == null || this.mCallbackBuffer.length != (((cameraParameters.getPreviewSize().width * cameraParameters.getPreviewSize().height) * 3) / 2))) {
                // NV21 frame: width * height * 3 / 2 bytes
                this.mCallbackBuffer = new byte[(((cameraParameters.getPreviewSize().width * cameraParameters.getPreviewSize().height) * 3) / 2)];
            }
            // A buffer must be queued before setPreviewCallbackWithBuffer, otherwise the camera
            // has nowhere to write frames and onPreviewFrame is not called.
            this.mCamera.addCallbackBuffer(this.mCallbackBuffer);
            this.mCamera.setPreviewCallbackWithBuffer(this);
            this.mCamera.startPreview();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CodeLogProxy instance2 = CodeLogProxy.getInstance();
            Class cls2 = DPVideoRecordView.class;
            String str2 = TAG;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("e = ");
            stringBuilder2.append(ExceptionUtil.throwable2string(e));
            instance2.i(cls2, str2, stringBuilder2.toString());
            releaseCamera();
            return false;
        }
    }

    /**
     * Logs every supported preview size, picture size and frame rate, chooses both sizes by
     * getPropPicSize, records the preview size in the static resolution fields and writes
     * everything back through VideoUtils.setCameraParams.
     */
    private void setVideoCameraParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b74fa49c0d5b413131382862d68a35a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b74fa49c0d5b413131382862d68a35a7");
        } else if (this.mCamera != null) {
            Camera.Parameters cameraParameters = VideoUtils.getCameraParameters(this.mCamera);
            if (cameraParameters == null) {
                CodeLogProxy.getInstance().e(DPVideoRecordView.class, "setVideoCameraParams fail ,params is null");
                return;
            }
            // getPropPicSize sorts this list in place, after the logging loop below has printed it
            // in camera order.
            List<Camera.Size> supportedPreviewSizes = cameraParameters.getSupportedPreviewSizes();
            for (Camera.Size size : supportedPreviewSizes) {
                String str = "supportPreviewSize";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("width :");
                stringBuilder.append(size.width);
                stringBuilder.append("    height : ");
                stringBuilder.append(size.height);
                stringBuilder.append("    rate  :");
                stringBuilder.append((((float) size.width) * 1.0f) / ((float) size.height));
                Log.d(str, stringBuilder.toString());
            }
            List<Camera.Size> supportedPictureSizes = cameraParameters.getSupportedPictureSizes();
            for (Camera.Size pictureSize : supportedPictureSizes) {
                String str2 = "supportPictureSize";
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("width :");
                stringBuilder2.append(pictureSize.width);
                stringBuilder2.append("    height : ");
                stringBuilder2.append(pictureSize.height);
                stringBuilder2.append("    rate  :");
                stringBuilder2.append((((float) pictureSize.width) * 1.0f) / ((float) pictureSize.height));
                Log.d(str2, stringBuilder2.toString());
            }
            for (Integer frameRate : cameraParameters.getSupportedPreviewFrameRates()) {
                Log.d(TAG, "preview frame rate:" + frameRate.intValue());
            }
            List supportedPreviewFpsRange = cameraParameters.getSupportedPreviewFpsRange();
            for (int i = 0; i < supportedPreviewFpsRange.size(); i++) {
                int[] fpsRange = (int[]) supportedPreviewFpsRange.get(i);
                Log.d(TAG, "==============================");
                for (int j = 0; j < fpsRange.length; j++) {
                    Log.d(TAG, "preview fps:" + fpsRange[j]);
                }
            }
            // Both sizes use the 16:9 target with at least 1280 pixels of width.
            Camera.Size previewSize = getPropPicSize(supportedPreviewSizes, PICSIZERATE, 1280);
            Camera.Size pictureSize = getPropPicSize(supportedPictureSizes, PICSIZERATE, 1280);
            int previewWidth = previewSize.width;
            int previewHeight = previewSize.height;
            PREVIEW_RESOLUTION_WIDTH = previewWidth;
            PREVIEW_RESOLUTION_HEIGHT = previewHeight;
            int pictureWidth = pictureSize.width;
            int pictureHeight = pictureSize.height;
            cameraParameters.setPreviewSize(PREVIEW_RESOLUTION_WIDTH, PREVIEW_RESOLUTION_HEIGHT);
            cameraParameters.setPictureSize(pictureWidth, pictureHeight);
            Log.d(TAG, String.format("PreviewSize Width %dx Height %d", new Object[]{Integer.valueOf(pictureWidth), Integer.valueOf(pictureHeight)}));
            // Continuous video focus is preferred, then auto; if neither is supported the camera
            // keeps its current focus mode.
            if (cameraParameters.getSupportedFocusModes().contains("continuous-video")) {
                cameraParameters.setFocusMode("continuous-video");
            } else if (cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            VideoUtils.setCameraParams(this.mCamera, cameraParameters);
        }
    }

    /**
     * Returns the exact mExpectWidth x mExpectHeight size if listed; otherwise sorts ascending by
     * width and takes the first size at least minWidth wide whose aspect is within 0.2 of rate;
     * otherwise the narrowest size. Example with 1280x720 not listed and sizes 640x480, 1280x960,
     * 1920x1080: 640 is too narrow, 1280/960 = 1.333 is 0.444 away, 1920/1080 = 1.778 matches, so
     * 1920x1080 is returned. An empty list throws IndexOutOfBoundsException.
     */
    private Camera.Size getPropPicSize(List<Camera.Size> list, float rate, int minWidth) {
        if (PatchProxy.isSupport(new Object[]{list, new Float(rate), new Integer(minWidth)}, this, changeQuickRedirect, false, "c6fb76799ee14b0e8b71c8fa2768a8af", 4611686018427387904L)) {
            return (Camera.Size) PatchProxy.accessDispatch(new Object[]{list, new Float(rate), new Integer(minWidth)}, this, changeQuickRedirect, false, "c6fb76799ee14b0e8b71c8fa2768a8af");
        }
        int index;
        for (index = 0; index < list.size(); index++) {
            if (list.get(index).width == this.mExpectWidth && list.get(index).height == this.mExpectHeight) {
                return list.get(index);
            }
        }
        Collections.sort(list, new CameraSizeComparator());
        Iterator<Camera.Size> iterator = list.iterator();
        // Counts the sizes passed before the match; it equals list.size() when nothing matched.
        int matchIndex = 0;
        while (iterator.hasNext()) {
            Camera.Size size = iterator.next();
            if (size.width >= minWidth && equalSizeRate(size, rate)) {
                break;
            }
            matchIndex++;
        }
        // No match falls back to index 0, the narrowest size after sorting.
        index = matchIndex == list.size() ? 0 : matchIndex;
        return list.get(index);
    }

    /**
     * True when width / height differs from rate by less than 0.2. For rate 1.778: 1920x1088 gives
     * 1.765 and matches, 2160x1080 gives 2.0, which is 0.222 away and does not. A zero height
     * yields Infinity or NaN, and either compares false.
     */
    private boolean equalSizeRate(Camera.Size size, float rate) {
        if (PatchProxy.isSupport(new Object[]{size, new Float(rate)}, this, changeQuickRedirect, false, "432e911ba310ba242fda627832af274d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{size, new Float(rate)}, this, changeQuickRedirect, false, "432e911ba310ba242fda627832af274d")).booleanValue();
        }
        if (Math.abs((((float) size.width) / ((float) size.height)) - rate) < 0.2) {
            return true;
        }
        return false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The first frame switches onDrawFrame to full drawing.
        this.isPreviewing = true;
        if (this.mPreviewCallback != null) {
            this.mPreviewCallback.onPreviewFrame(data);
        }
        // The buffer is queued back so the next frame can be delivered; after releaseCamera nulls
        // mCamera it is not requeued.
        if (this.mCamera != null) {
            this.mCamera.addCallbackBuffer(data);
        }
    }

    public void setPreviewCallback(IPreviewCallback previewCallback) {
        this.mPreviewCallback = previewCallback;
    }

    public void setRotationDegree(int rotationDegree) {
        this.mRotationDegree = rotationDegree;
    }

    /**
     * Returns false only when no camera is open; otherwise prepares the recorder and returns true,
     * with exceptions from setup passed to startRecord.
     */
    private boolean initRecord() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb3fa1d957aaa8cd126d70dc5c4476c1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb3fa1d957aaa8cd126d70dc5c4476c1")).booleanValue();
        }
        if (this.mCamera == null) {
            return false;
        }
        try {
            // Per the Android Camera API the camera is unlocked before a MediaRecorder may use it;
            // a failure here is printed and setup continues.
            this.mCamera.unlock();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (this.mMediaRecorder == null) {
            this.mMediaRecorder = new MediaRecorder();
        }
        // Bounds are inclusive, so 90.0 and -180.0 are accepted, while the default 91 / 181 skips
        // setLocation.
        if (this.latitude <= 90.0f && this.latitude >= -90.0f && this.longitude <= 180.0f && this.longitude >= -180.0f) {
            this.mMediaRecorder.setLocation(this.latitude, this.longitude);
        }
        VideoUtils.initMediaRecorder(this.mMediaRecorder, this.mCamera, this.mRecordVideoPath, this.mRotationDegree, this.channels, this.bitrate, this.cameraId);
        return true;
    }

    /**
     * Each step is guarded separately so a failing stopPreview does not prevent the release;
     * bIsInit is cleared even when no camera was open.
     */
    public void releaseCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff0017a4dcf5eb707c9a01831c8ea24a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff0017a4dcf5eb707c9a01831c8ea24a");
            return;
        } else if (this.mCamera != null) {
            try {
                this.mCamera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sends onDrawFrame back to texture-only updates until a reopened camera delivers a
            // frame.
            this.isPreviewing = false;
            try {
                this.mCamera.setPreviewCallback(null);
                this.mCamera.setPreviewCallbackWithBuffer(null);
                this.mCamera.release();
                // Nulled only when release did not throw.
                this.mCamera = null;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Dropped so the next getCameraManager builds a manager for whatever camera is opened
            // next.
            this.mCameraManager = null;
            Log.d(TAG, "releaseCamera");
        }
        this.bIsInit = false;
    }

    /**
     * The recorder is nulled only on a successful release; initRecord creates a replacement on the
     * next recording.
     */
    private void releaseRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54f65381bba6ecccf6e4d3a3ede4a010", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54f65381bba6ecccf6e4d3a3ede4a010");
        } else if (this.mMediaRecorder != null) {
            this.mMediaRecorder.setOnErrorListener(null);
            try {
                this.mMediaRecorder.release();
                this.mMediaRecorder = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Built lazily from the application context. Every call pushes the current camera, screen size
     * and camera id into the manager, so it follows a camera reopened by switchCamera or
     * switchShootingMode.
     */
    public CameraManager getCameraManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce387d4a99e72002a6925feadf2a03d5", 4611686018427387904L)) {
            return (CameraManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce387d4a99e72002a6925feadf2a03d5");
        }
        if (this.mCameraManager == null) {
            this.mCameraManager = new CameraManager(getContext().getApplicationContext());
        }
        this.mCameraManager.setCamera(this.mCamera);
        this.mCameraManager.setDevicesPixels(ViewUtils.getScreenWidthPixels(getContext()), ViewUtils.getScreenHeightPixels(getContext()));
        this.mCameraManager.setCameraID(this.cameraId);
        return this.mCameraManager;
    }

    /**
     * The takePicture overloads below do nothing unless a camera is open and bIsInit is true.
     */
    public void takePicture(CameraManager.TakePhotoAction takePhotoAction, CameraManager.CapturePictureLister capturePictureLister) {
        if (PatchProxy.isSupport(new Object[]{takePhotoAction, capturePictureLister}, this, changeQuickRedirect, false, "7fdc13e27986d6d4a3892b6d0a913cff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{takePhotoAction, capturePictureLister}, this, changeQuickRedirect, false, "7fdc13e27986d6d4a3892b6d0a913cff");
        } else if (this.mCamera != null && this.bIsInit) {
            getCameraManager().takePicture(takePhotoAction, capturePictureLister);
        }
    }

    @Deprecated
    public void takePicture(String path, CameraManager.CapturePictureLister capturePictureLister) {
        if (PatchProxy.isSupport(new Object[]{path, capturePictureLister}, this, changeQuickRedirect, false, "69354f809b9afbaf26efc823c7f5255e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path, capturePictureLister}, this, changeQuickRedirect, false, "69354f809b9afbaf26efc823c7f5255e");
        } else if (this.mCamera != null && this.bIsInit) {
            getCameraManager().takePicture(path, capturePictureLister);
        }
    }

    @Deprecated
    public void takePicture(String path, CameraManager.CapturePictureLister capturePictureLister, String extra) {
        if (PatchProxy.isSupport(new Object[]{path, capturePictureLister, extra}, this, changeQuickRedirect, false, "83245f7e67fa9161438306ae27cdead0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path, capturePictureLister, extra}, this, changeQuickRedirect, false, "83245f7e67fa9161438306ae27cdead0");
        } else if (this.mCamera != null && this.bIsInit) {
            getCameraManager().takePicture(path, capturePictureLister, extra);
        }
    }

    @Deprecated
    public void takePicture(String path, CameraManager.CapturePictureLister capturePictureLister, String extra, float rate) {
        if (PatchProxy.isSupport(new Object[]{path, capturePictureLister, extra, new Float(rate)}, this, changeQuickRedirect, false, "46017172e5b9d0180ebf02b9420c5ebe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path, capturePictureLister, extra, new Float(rate)}, this, changeQuickRedirect, false, "46017172e5b9d0180ebf02b9420c5ebe");
        } else if (this.mCamera != null && this.bIsInit) {
            getCameraManager().takePicture(path, capturePictureLister, extra);
        }
    }

    @Deprecated
    public void takePicture(String path, String extra, CameraManager.CapturePictureLister capturePictureLister) {
        if (PatchProxy.isSupport(new Object[]{path, extra, capturePictureLister}, this, changeQuickRedirect, false, "7947887d2ae20a0e62e9cdb40c43b935", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path, extra, capturePictureLister}, this, changeQuickRedirect, false, "7947887d2ae20a0e62e9cdb40c43b935");
        } else if (this.mCamera != null && this.bIsInit) {
            getCameraManager().takePicture(path, extra, capturePictureLister);
        }
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "ca9d0ba5149c2bb4cbffa2e14c5228b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "ca9d0ba5149c2bb4cbffa2e14c5228b4");
        } else {
            super.setSurfaceSize(width, height);
        }
    }

    /**
     * Ignored while the camera is not open and initialized.
     */
    public void setZoom(float zoom) {
        if (PatchProxy.isSupport(new Object[]{new Float(zoom)}, this, changeQuickRedirect, false, "87295cb8d2a80fa28e9855dc72665289", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(zoom)}, this, changeQuickRedirect, false, "87295cb8d2a80fa28e9855dc72665289");
        } else if (this.mCamera != null && this.bIsInit) {
            getCameraManager().setZoom(zoom);
        }
    }

    /**
     * Returns 0 while the camera is not open and initialized.
     */
    public float getZoom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9551d2e348d0126b6bda6819251c122d", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9551d2e348d0126b6bda6819251c122d")).floatValue();
        }
        if (this.mCamera == null || !this.bIsInit) {
            return 0.0f;
        }
        return getCameraManager().getZoom();
    }

    /**
     * Clamped to 0..1 before being passed on: 1.5 becomes 1.0 and -0.3 becomes 0.0. Nothing
     * happens while the camera is not ready.
     */
    public void setExposureCompensation(float exposure) {
        if (PatchProxy.isSupport(new Object[]{new Float(exposure)}, this, changeQuickRedirect, false, "00ecc4c299a0a0e5f1df190e24ea6183", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(exposure)}, this, changeQuickRedirect, false, "00ecc4c299a0a0e5f1df190e24ea6183");
        } else if (this.mCamera != null && this.bIsInit) {
            if (exposure > 1.0f) {
                exposure = 1.0f;
            } else if (exposure < 0.0f) {
                exposure = 0.0f;
            }
            getCameraManager().setExposureCompensation(exposure);
        }
    }

    /**
     * Returns 0 while the camera is not open and initialized.
     */
    public float getExposureCommpensation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8912afba9733d14d11c678243329f7f6", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8912afba9733d14d11c678243329f7f6")).floatValue();
        }
        if (this.mCamera == null || !this.bIsInit) {
            return 0.0f;
        }
        return getCameraManager().getExposureCompensation();
    }

    public void setPicSizeRate(float rate) {
        if (PatchProxy.isSupport(new Object[]{new Float(rate)}, this, changeQuickRedirect, false, "ce0f8475ee8fb454b769c42bd654d896", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(rate)}, this, changeQuickRedirect, false, "ce0f8475ee8fb454b769c42bd654d896");
        } else if (this.mCamera != null && this.bIsInit) {
            getCameraManager().setPicSizeRate(rate);
        }
    }

    /**
     * The six values are forwarded unchanged and in order to CameraManager.setPictureSize, only
     * when the camera is ready.
     */
    public void setPicSize(int i, int i1, int i2, int i3, int i4, int i5) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i1), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)}, this, changeQuickRedirect, false, "82afd2dae90c373f6f23264785af3a07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i1), new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)}, this, changeQuickRedirect, false, "82afd2dae90c373f6f23264785af3a07");
        } else if (this.mCamera != null && this.bIsInit) {
            getCameraManager().setPictureSize(i, i1, i2, i3, i4, i5);
        }
    }

    /**
     * Has no readiness check; with no camera open getCameraManager still builds a manager and
     * hands it a null camera.
     */
    public void setPictureRotationDegree(int rotationDegree) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rotationDegree)}, this, changeQuickRedirect, false, "22f63782372155d89d745fd76685ddff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(rotationDegree)}, this, changeQuickRedirect, false, "22f63782372155d89d745fd76685ddff");
        } else {
            getCameraManager().setRotationDegree(rotationDegree);
        }
    }

    /**
     * Sorts descending by width and returns the widest size whose aspect is within 0.2 of rate, or
     * the widest size overall if none matches. Example: 4000x3000 gives 1.333 and is skipped,
     * 3840x2160 gives 1.778 and is returned. An empty list throws IndexOutOfBoundsException.
     */
    private Camera.Size getPicMaxSize(List<Camera.Size> list, float rate) {
        if (PatchProxy.isSupport(new Object[]{list, new Float(rate)}, this, changeQuickRedirect, false, "fd9af4d9336277bad7235fd3b3ec1cf0", 4611686018427387904L)) {
            return (Camera.Size) PatchProxy.accessDispatch(new Object[]{list, new Float(rate)}, this, changeQuickRedirect, false, "fd9af4d9336277bad7235fd3b3ec1cf0");
        }
        Collections.sort(list, new CameraSizeDescendComparator());
        Iterator<Camera.Size> iterator = list.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            if (!equalSizeRate(iterator.next(), rate)) {
                i++;
            } else {
                return list.get(i == list.size() ? 0 : i);
            }
        }
        return list.get(i == list.size() ? 0 : i);
    }

    /**
     * Preview size is chosen as in video mode, but the picture uses the largest matching size. The
     * static preview resolution fields are left as they were, so getVideoWidth does not change in
     * this mode.
     */
    public void setPictureCameraParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2d85dce5eb577f957620d8e9a8428ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2d85dce5eb577f957620d8e9a8428ea");
        } else if (this.mCamera != null) {
            Camera.Parameters cameraParameters = VideoUtils.getCameraParameters(this.mCamera);
            if (cameraParameters == null) {
                CodeLogProxy.getInstance().e(DPVideoRecordView.class, "setPictureCameraParams fail ,params is null");
                return;
            }
            List<Camera.Size> supportedPreviewSizes = cameraParameters.getSupportedPreviewSizes();
            List<Camera.Size> supportedPictureSizes = cameraParameters.getSupportedPictureSizes();
            Camera.Size previewSize = getPropPicSize(supportedPreviewSizes, PICSIZERATE, 1280);
            Camera.Size pictureSize = getPicMaxSize(supportedPictureSizes, PICSIZERATE);
            int width = pictureSize.width;
            int height = pictureSize.height;
            cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
            cameraParameters.setPictureSize(width, height);
            Log.d(TAG, String.format("picture previewSize Width %d Height %d", new Object[]{Integer.valueOf(width), Integer.valueOf(height)}));
            // Continuous picture focus is preferred, then auto; a null mode list skips both.
            if (cameraParameters.getSupportedFocusModes() != null && cameraParameters.getSupportedFocusModes().contains("continuous-picture")) {
                cameraParameters.setFocusMode("continuous-picture");
            } else if (cameraParameters.getSupportedFocusModes() != null && cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            // The remembered flash mode is applied only when the camera lists it as supported.
            if (cameraParameters.getSupportedFlashModes() != null && cameraParameters.getSupportedFlashModes().contains(this.mCurrentFlashMode)) {
                cameraParameters.setFlashMode(this.mCurrentFlashMode);
            }
            VideoUtils.setCameraParams(this.mCamera, cameraParameters);
        }
    }

    /**
     * Only a real change reopens the camera, since the parameter set is picked inside initCamera.
     */
    public void switchShootingMode(int shootingMode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(shootingMode)}, this, changeQuickRedirect, false, "88f20e0eaad84c43cb10aa6ca2dd0c49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(shootingMode)}, this, changeQuickRedirect, false, "88f20e0eaad84c43cb10aa6ca2dd0c49");
        } else if (this.mCurrentShootingMode != shootingMode) {
            this.mCurrentShootingMode = shootingMode;
            releaseCamera();
            init();
        }
    }

    /**
     * Stores the mode without reopening; it takes effect the next time initCamera runs.
     */
    public void setShootingMode(int shootingMode) {
        this.mCurrentShootingMode = shootingMode;
    }

    /**
     * The mode is always stored for the next setPictureCameraParams, and applied to the live
     * camera only when it is open and initialized.
     */
    public void setFlashMode(String flashMode) {
        if (PatchProxy.isSupport(new Object[]{flashMode}, this, changeQuickRedirect, false, "ed7b55abc2ff5182c58ed400f0538e90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{flashMode}, this, changeQuickRedirect, false, "ed7b55abc2ff5182c58ed400f0538e90");
            return;
        }
        this.mCurrentFlashMode = flashMode;
        if (this.mCamera != null && this.bIsInit) {
            getCameraManager().setFlashMode(flashMode);
        }
    }

    public boolean isInit() {
        return this.bIsInit;
    }
}
