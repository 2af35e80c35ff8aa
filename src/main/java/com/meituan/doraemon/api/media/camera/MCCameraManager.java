/*
 * Wraps an Android Camera to adjust zoom, flash and exposure and to take a JPEG still, which it
 * then decodes, rotates, optionally crops, recompresses and writes to a file on a background
 * AsyncTask. Callers pass in the camera, camera ID, rotation and crop settings through setters
 * before calling takePicture. takePicture stores the action and listener and snapshots the
 * rotation, and the JPEG callback then starts a SavePhotoTask. The task stops the preview and
 * raises isSavingPhoto before its background work, and clears the flag, reports to the listener
 * and restarts the preview when it finishes. While that flag is up, new captures and extra JPEG
 * callbacks bail out; most methods first let PatchProxy dispatch to a registered replacement and
 * skip their own body.
 */
package com.meituan.doraemon.api.media.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;

import com.dianping.imagemanager.utils.FileUtils;
import com.dianping.util.exception.ExceptionUtil;
import com.dianping.util.image.BitmapUtils;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class MCCameraManager {

    /**
     * Shared by the PatchProxy checks in this class, its picture callbacks and SavePhotoTask, all
     * of which name this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "CameraManager";
    private Context mContext;
    //相机ID
    private int mCameraID;
    //旋转角度
    private int mRotationDegree;
    //是否进行图片裁剪
    private boolean isClipPicture;
    //裁剪框的偏移
    private int mLeftOffset, mRightOffset, mTopOffset, mBottomOffset;
    //渲染窗口的宽高
    private int mSurfaceWidth, mSurfaceHeight;

    //宽高比
    private float mPicSizeRate;
    //最小EV
    private int mMinExposureCompensation;
    //最大EV
    private int mMaxExposureCompensation;
    //拍照回调接口
    private CapturePictureLister mCapturePictureLister;
    //是否正在保存图片
    private boolean isSavingPhoto;

    /**
     * Read by every camera operation here, including SavePhotoTask's callbacks that stop and
     * restart the preview.
     */
    private Camera mCamera;

    /**
     * Holds the most recent save task so that cancelSavePhotoTask can reach it; each JPEG callback
     * replaces it.
     */
    private SavePhotoTask savePhotoTask;

    /**
     * Holds the action from the latest takePicture call, which the JPEG callback hands to the
     * SavePhotoTask it creates.
     */
    private TakePhotoAction mTakePhotoAction;

    static {
        b.a("5b330c145c547a82ba6327af065af728");
    }

    /**
     * Describes one capture request. outputOriginPhotoPath is both where the JPEG is written and
     * the path reported in onResult, and quality is a name that CameraUtils.getPicQuality turns
     * into a JPEG quality.
     */
    public static class TakePhotoAction {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public String outputOriginPhotoPath;
        public String quality = "normal";
    }

    //设备分辨率
    private int mWidthPixels;
    private int mHeightPixels;

    //拍照的角度
    private int takePhotoDegree;

    public MCCameraManager(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0ca1ce800edda935a7d316ed17c66a2c", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0ca1ce800edda935a7d316ed17c66a2c");
            return;
        }
        mContext = context;
    }

    /**
     * Every camera operation here reads this field, so it has to be set before any zoom, flash,
     * exposure or capture call.
     */
    public void setCamera(Camera camera) {
        mCamera = camera;
    }

    //设置设备分辨率
    public void setDevicesPixels(int width, int height){
        mWidthPixels = width;
        mHeightPixels = height;
    }

    private int VALUE_INTENSITY_INVALID = -1;



    /**
     * Only doInBackground reads this ID, passing it to Camera.getCameraInfo to decide whether the
     * saved image is handled as a front-camera shot.
     */
    public void setCameraID(int cameraID) {
        mCameraID = cameraID;
    }

    public void setZoom(float value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "d4c30e343937fc2b0ffd4bf98983e4ae", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "d4c30e343937fc2b0ffd4bf98983e4ae");
            return;
        }
        Camera.Parameters parameters = CameraUtils.getCameraParameters(mCamera);
        if (parameters != null) {
            if (parameters.isZoomSupported()) {
                // The maximum zoom is read once and cached in mCameraZoom. It is read again only
                // while the cached value is zero or below.
                if (mCameraZoom <= 0) {
                    mCameraZoom = parameters.getMaxZoom();
                }
                // Turns the 0..1 fraction into a zoom index and truncates it: with a max of 99 and
                // a value of 0.5 the index is 49.
                int zoom = (int) (value * mCameraZoom);
                parameters.setZoom(zoom);
                CameraUtils.setCameraParams(mCamera, parameters);
            }
        }
    }

    public float getZoom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "731dfa6b84900bba6088cb0021a52759", 4611686018427387904L)){
            return (float)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "731dfa6b84900bba6088cb0021a52759");
        }
        int value = 0;
        Camera.Parameters parameters = CameraUtils.getCameraParameters(mCamera);
        if (parameters != null) {
            int max = parameters.getMaxZoom();
            value = parameters.getZoom();
            // Gives the current zoom as a fraction of the maximum, so 49 of 99 gives about 0.495.
            // A maximum of zero returns 0 instead of dividing by zero.
            return max > 0 ? (1.0f * value) / max : 0f;
        }
        return 0f;
    }

    private int mCameraZoom;

    public void setFlashMode(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "8f4e50f374eef99129b55dd7b8c5ef2c", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "8f4e50f374eef99129b55dd7b8c5ef2c");
            return;
        }
        Camera.Parameters parameters = CameraUtils.getCameraParameters(mCamera);
        if (parameters != null) {
            // On devices flagged by CameraCompatibilityUtils, a request for "on" is turned into
            // torch mode when torch is supported. Any other request, or a device without torch,
            // falls through to the plain supported-mode check.
            if (CameraCompatibilityUtils.hasDevicesCameraFlashUnusual()) {
                if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)
                        && "on".equals(value)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(value)) {
                    parameters.setFlashMode(value);
                }
            } else {
                // An unsupported or null mode leaves the current flash mode unchanged, because
                // setFlashMode is only called when the supported list contains the value.
                if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(value)) {
                    parameters.setFlashMode(value);
                }
            }
        }
        CameraUtils.setCameraParams(mCamera, parameters);
    }

    public void takePicture(final TakePhotoAction takePhotoAction,
                            CapturePictureLister capturePictureLister) {
        if (PatchProxy.isSupport(new Object[]{takePhotoAction, capturePictureLister}, this, changeQuickRedirect, false, "a74d3ff0fbfa8c45603387cf633ec37b", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{takePhotoAction, capturePictureLister}, this, changeQuickRedirect, false, "a74d3ff0fbfa8c45603387cf633ec37b");
            return;
        }
        MCLog.logan(TAG, "takePicture, isSavingPhoto = " + isSavingPhoto);
        // A capture requested while a save is running fails at once. It does not replace the
        // stored listener or action, so the running save still reports to its own listener.
        if (isSavingPhoto) {
            capturePictureLister.onResult(false, null);
            return;
        }
        // Both are kept in fields because the JPEG callback and SavePhotoTask read them later. A
        // new call overwrites them.
        mCapturePictureLister = capturePictureLister;
        mTakePhotoAction = takePhotoAction;
        try {
            MCLog.logan(TAG, "takePicture starting, mRotationDegree = " + mRotationDegree);
            // The rotation is copied at shutter time so that doInBackground uses the orientation
            // the photo was taken in, even if setRotationDegree is called meanwhile.
            takePhotoDegree = mRotationDegree;
            // The raw and JPEG callbacks run later, and only the JPEG callback starts the save.
            mCamera.takePicture(null, mRawPictureCallback, mJpegPictureCallback);
            MCLog.logan(TAG, "takePicture remote");
        } catch (Exception ex) {
            // When the camera rejects the capture, the listener gets a failure and the preview is
            // restarted in case it had stopped. A failed restart is only logged.
            capturePictureLister.onResult(false, null);
            isSavingPhoto = false;
            try {
                mCamera.startPreview();
            } catch (Exception e) {
                MCLog.codeLog(TAG, "take picture repreview faile ,info is " + ExceptionUtil.throwable2string(e));
            }
            MCLog.codeLog(TAG, "take picture faile ,info is " + ExceptionUtil.throwable2string(ex));
        }
    }

    public void setRotationDegree(int rotationDegree) {
        this.mRotationDegree = rotationDegree;
    }

    /**
     * Only logs the event; the raw data is not used.
     */
    private Camera.PictureCallback mRawPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            if (PatchProxy.isSupport(new Object[]{data, camera}, this, changeQuickRedirect, false, "c2c43033aa56c3a4dda792e7db52ad90", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[]{data, camera}, this, changeQuickRedirect, false, "c2c43033aa56c3a4dda792e7db52ad90");
                return;
            }
            MCLog.logan(TAG, "onPictureTaken");
        }
    };

    private Camera.PictureCallback mJpegPictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            if (PatchProxy.isSupport(new Object[]{data, camera}, this, changeQuickRedirect, false, "97fe0bf49237fce8a49e3f416b05f512", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[]{data, camera}, this, changeQuickRedirect, false, "97fe0bf49237fce8a49e3f416b05f512");
                return;
            }
            MCLog.logan(TAG, "mJpegPictureCallback, isSavingPhoto:" + isSavingPhoto);
            // A JPEG that arrives while an earlier save is still running is dropped, and the
            // listener gets no callback for it.
            if (isSavingPhoto) {
                return;
            }
            // 开始保存图片
            savePhotoTask = new SavePhotoTask(data, mTakePhotoAction);
            // Each shot gets a new task holding the JPEG bytes and the stored action. AsyncTask
            // runs onPreExecute inside execute, before the background work starts.
            savePhotoTask.execute();
        }
    };


    /**
     * Turns the camera's JPEG bytes into the final file off the main thread. onPreExecute and
     * onPostExecute (or onCancelled) bracket doInBackground with the preview stop/restart, the
     * isSavingPhoto flag and the listener callbacks.
     */
    @SuppressLint("StaticFieldLeak")
    public class SavePhotoTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * These are the camera's JPEG bytes; a null array makes doInBackground fail at once.
         */
        private byte[] data;
        /**
         * Supplies the output path and the quality name, and its path is what onPostExecute
         * reports.
         */
        private TakePhotoAction action;

        public SavePhotoTask(byte[] data, TakePhotoAction action) {
            if (PatchProxy.isSupport(new Object[]{MCCameraManager.this, data, action}, this, changeQuickRedirect, false, "acaf1a4ea52f9ff11d48361e7a223fda", 6917529027641081856L)){
                PatchProxy.accessDispatch(new Object[]{MCCameraManager.this, data, action}, this, changeQuickRedirect, false, "acaf1a4ea52f9ff11d48361e7a223fda");
                return;
            }
            this.data = data;
            this.action = action;
        }

        @Override
        public void onPreExecute() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ddd61176f90c5c7e428429455d12cb5", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ddd61176f90c5c7e428429455d12cb5");
                return;
            }
            super.onPreExecute();
            // The preview stays stopped while the image is processed, and onPostExecute restarts
            // it. A stop failure is only logged, so the save still goes ahead.
            try {
                mCamera.stopPreview();
            } catch (Exception e) {
                Log.d(TAG, "onPreExecute camera stop preview fail ,info is " + e.getMessage());
            }
            // The flag is raised before onStart, so any capture or JPEG callback that comes in
            // from here on is rejected until the task ends.
            isSavingPhoto = true;
            if (mCapturePictureLister != null) {
                mCapturePictureLister.onStart();
            }
            MCLog.logan(TAG, "SavePhotoTask, onStart");
        }

        @Override
        public void onCancelled() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b4ebf01511ee2176d76bdb18193f8a3", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b4ebf01511ee2176d76bdb18193f8a3");
                return;
            }
            super.onCancelled();
            // Clearing the flag lets new captures through again. AsyncTask calls this instead of
            // onPostExecute, so the listener gets onCancel and no onResult.
            isSavingPhoto = false;
            if (mCapturePictureLister != null) {
                mCapturePictureLister.onCancel();
            }
            MCLog.logan(TAG, "SavePhotoTask, onCancelled");
        }

        @Override
        public Boolean doInBackground(Void... params) {
            if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "d16b3e93b52a4dae0cb5ff1230ba38f1", 4611686018427387904L)){
                return (Boolean) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "d16b3e93b52a4dae0cb5ff1230ba38f1");
            }
            long start = System.currentTimeMillis();
            if (data == null) {
                MCLog.codeLog(TAG, "bitmap data is null");
                return false;
            }
            Bitmap bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode is at full size, since an inSampleSize of 1 means no downsampling.
            options.inSampleSize = 1;

            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (OutOfMemoryError oom) {
                MCLog.codeLog(TAG, "happen oom error,change bitmap inSampleSize");
                // On OOM the sample size doubles to 2, which halves each side and leaves a quarter
                // of the pixels. The decode below is then tried once more, and a second OOM leaves
                // bitmap null.
                options.inSampleSize = options.inSampleSize * 2;
            }
            // This is only true after the first decode ran out of memory, so a full-size decode
            // that worked is not repeated.
            if (options.inSampleSize != 1) {
                try {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                } catch (OutOfMemoryError e1) {
                    MCLog.codeLog(TAG, "happen OOM error!!!");
                }
            }
            if (bitmap == null){
                MCLog.codeLog(TAG, "decode bitmap fail!!!");
                return false;
            }
            Matrix matrix = new Matrix();
            Camera.CameraInfo camInfo = new Camera.CameraInfo();
            try {
                // If getCameraInfo throws, camInfo keeps its default facing of 0, which equals
                // CAMERA_FACING_BACK, so the back-camera branch runs.
                Camera.getCameraInfo(mCameraID, camInfo);
            } catch (RuntimeException e) {
                e.printStackTrace();
                MCLog.codeLog(TAG,ExceptionUtil.throwable2string(e));
            }
            // Front-camera shots are turned 180 degrees when the capture degree is 90 and 270 for
            // any other value. They are then mirrored left to right by postScale(-1, 1).
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                if (takePhotoDegree == 90){
                    matrix.setRotate(180, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                }else {
                    matrix.setRotate(270, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                }
                matrix.postScale(-1, 1);
            } else {
                // Back-camera shots are turned 180 degrees when the degree is 90 and 90 degrees
                // otherwise. postRotate on a fresh identity matrix acts the same as setRotate.
                if (takePhotoDegree == 90) {
                    matrix.postRotate(180, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                }else {
                    matrix.setRotate(90, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                }
            }
            try {
                // Passing true filters the transformed pixels. createBitmap can hand back its
                // source unchanged, so the old bitmap is recycled only when a new one was made.
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (newBitmap == null) {
                    return false;
                }
                if (bitmap != newBitmap) {
                    bitmap.recycle();
                    bitmap = newBitmap;
                }
            } catch (OutOfMemoryError e) {
                MCLog.codeLog(TAG, "happen OOM error!!!");
                return false;
            }
            // A positive mPicSizeRate wins over the crop box from setPictureSize. The box is used
            // only when the rate is zero or below.
            if (mPicSizeRate > 0) {
                float sourceSizeRate = (1.0f * bitmap.getWidth()) / bitmap.getHeight();
                int width;
                int height;
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                // This keeps the full height or the full width, whichever fits the ratio. For a
                // 3000x4000 photo, a rate of 1 gives 3000x3000 (else branch) and a rate of 0.5
                // gives 2000x4000 (the width is cut).
                if (sourceSizeRate > mPicSizeRate) {
                    width = (int) ((height * mPicSizeRate));
                } else {
                    height = (int) (width / mPicSizeRate);
                }

                // The target size goes to BitmapUtils.cropCenterBitmap, and a null result fails
                // the save.
                bitmap = BitmapUtils.cropCenterBitmap(bitmap, width, height);
                if (bitmap == null) {
                    return false;
                }
            } else if (isClipPicture) {
                //拍摄图片处理
                float width = bitmap.getWidth();
                float height = bitmap.getHeight();
                float sourceSizeRate = (1.0f * bitmap.getWidth()) / bitmap.getHeight();
                // The surface and the photo can differ in aspect ratio. So the photo is first cut
                // down to the centered region matching the surface's ratio, then the box offsets,
                // which are in surface pixels, are scaled into that region.
                float surfaceSizeRate = (1.0f * mSurfaceWidth) / mSurfaceHeight;
                float x = 0;
                float y = 0;
                // For a 3000x4000 photo (ratio 0.75) on a 1080x1920 surface (ratio 0.5625), the
                // width becomes 4000*0.5625 = 2250 and x = (3000-2250)/2 = 375. With equal ratios,
                // neither branch runs.
                if (sourceSizeRate > surfaceSizeRate) {
                    width = height * surfaceSizeRate;
                    x = (bitmap.getWidth() - width) * 1.0f / 2;
                } else if (sourceSizeRate < surfaceSizeRate) {
                    height = width * 1.0f / surfaceSizeRate;
                    y = (bitmap.getHeight() - height) * 1.0f / 2;
                }
                // Continuing the example with offsets left 108, right 972, top 192 and bottom
                // 1728: clipW = 864*2250/1080 = 1800, clipH = 1536*4000/1920 = 3200, clipX =
                // 225+375 = 600 and clipY = 400.
                float clipW = (mRightOffset - mLeftOffset) * width * 1.0f / mSurfaceWidth;
                float clipH = (mBottomOffset - mTopOffset) * height * 1.0f / mSurfaceHeight;
                float clipX = width * mLeftOffset * 1.0f / mSurfaceWidth + x;
                float clipY = height * mTopOffset * 1.0f / mSurfaceHeight + y;

                try {
                    Bitmap clipBitmap;
                    // When the capture degree was 90, the cut region is also turned 270 degrees;
                    // otherwise it is copied as it is.
                    if (takePhotoDegree == 90){
                        matrix = new Matrix();
                        matrix.reset();
                        matrix.setRotate(270);
                        clipBitmap = Bitmap.createBitmap(bitmap, Math.round(clipX), Math.round(clipY), Math.round(clipW), Math.round(clipH), matrix, true);
                    }else {
                        clipBitmap = Bitmap.createBitmap(bitmap, Math.round(clipX), Math.round(clipY), Math.round(clipW), Math.round(clipH));
                    }
                    if (clipBitmap == null){
                        return false;
                    }
                    if (clipBitmap != bitmap){
                        bitmap.recycle();
                        bitmap = clipBitmap;
                    }
                } catch (IllegalArgumentException e) {
                    MCLog.codeLog(TAG, "IllegalArgumentException ex is " + e.getMessage());
                    return false;
                } catch (OutOfMemoryError e) {
                    MCLog.codeLog(TAG, "happen OOM error!!!");
                    return false;
                }
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The quality name from the action, "normal" unless the caller set another one, is
            // turned into the JPEG quality used for recompression.
            int quality = CameraUtils.getPicQuality(action.quality);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            byte[] buffer = output.toByteArray();
            // The result of FileUtils.put becomes the task result that onPostExecute passes to the
            // listener.
            boolean ret = FileUtils.put(new File(action.outputOriginPhotoPath), buffer);
            long time = System.currentTimeMillis() - start;
            MCLog.codeLog(TAG, "clip and save photo cost time is " + time);
            return ret;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "cb40437674023ff3d0ac01aaae6a9c57", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "cb40437674023ff3d0ac01aaae6a9c57");
                return;
            }
            // The flag is cleared before onResult, so the listener can start another capture from
            // inside the callback without being rejected.
            isSavingPhoto = false;
            if (mCapturePictureLister != null) {
                mCapturePictureLister.onResult(result, action.outputOriginPhotoPath);
                // The listener is dropped after one result, so each accepted capture gets at most
                // one onResult from the task.
                mCapturePictureLister = null;
            }
            MCLog.logan(TAG, "SavePhotoTask, onPostExecute, result:" + result + " ,path:" + action.outputOriginPhotoPath);
            try {
                // Restarts the preview that onPreExecute stopped.
                mCamera.startPreview();
            } catch (Exception e) {
                MCLog.codeLog(TAG, "onPostExecute mCamera startPreview fail,info is " + e.getMessage());
            }
        }
    }


    /**
     * This is the width-to-height ratio of the saved photo, for example 0.75 for 3:4. Any value
     * above zero makes doInBackground ignore the crop box.
     */
    public void setPicSizeRate(float sizeRate) {
        mPicSizeRate = sizeRate;
    }


    /**
     * 设置EV值
     */
    public void setExposureCompensation(float ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "69b50cd2e6096d4ea1c9ae2902b6e564", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "69b50cd2e6096d4ea1c9ae2902b6e564");
            return;
        }
        Camera.Parameters parameters = CameraUtils.getCameraParameters(mCamera);
        if (parameters == null) return;
        // The limits are cached on first use and read again for as long as both are zero, which is
        // what a camera without exposure compensation reports.
        if (mMinExposureCompensation == 0 && mMaxExposureCompensation == 0) {
            mMinExposureCompensation = parameters.getMinExposureCompensation();
            mMaxExposureCompensation = parameters.getMaxExposureCompensation();
        }
        // Maps the 0..1 fraction onto the device range: with limits -12 and 12, an ev of 0.5 gives
        // -12 + (int)(24*0.5) = 0, and 0.25 gives -6.
        int value = mMinExposureCompensation + (int) ((mMaxExposureCompensation - mMinExposureCompensation) * ev);
        parameters.setExposureCompensation(value);
        CameraUtils.setCameraParams(mCamera, parameters);
    }

    /**
     * 获取EV
     */
    public float getExposureCompensation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f092ff6b6ca56160e691e3b1611f8c54", 4611686018427387904L)){
            return (float)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f092ff6b6ca56160e691e3b1611f8c54");
        }
        Camera.Parameters parameters = CameraUtils.getCameraParameters(mCamera);
        if (parameters != null) {
            if (mMinExposureCompensation == 0 && mMaxExposureCompensation == 0) {
                mMinExposureCompensation = parameters.getMinExposureCompensation();
                mMaxExposureCompensation = parameters.getMaxExposureCompensation();
            }
            int ev = parameters.getExposureCompensation();
            int range = mMaxExposureCompensation - mMinExposureCompensation;
            // This is the inverse of setExposureCompensation: a step of -6 in a -12..12 range
            // gives 6/24 = 0.25. A zero range returns the midpoint 0.5.
            float result = range != 0 ? (float)(ev - mMinExposureCompensation) / range : 0.5f;
            return result;
        }
        // The midpoint 0.5 is also returned when the parameters can't be read.
        return 0.5f;
    }
    /**
     * 设置裁剪框大小
     *
     * @param surfaceWidth  渲染窗口的宽
     * @param surfaceHeight 渲染窗口的高
     */
    public void setPictureSize(int topOffset, int bottomOffset, int leftOffset, int rightOffset, int surfaceWidth, int surfaceHeight) {
        if (PatchProxy.isSupport(new Object[]{topOffset, bottomOffset, leftOffset, rightOffset, surfaceWidth, surfaceHeight}, this, changeQuickRedirect, false, "9b8acc966c15ccb442d60cbbd766163e", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{topOffset, bottomOffset, leftOffset, rightOffset, surfaceWidth, surfaceHeight}, this, changeQuickRedirect, false, "9b8acc966c15ccb442d60cbbd766163e");
            return;
        }
        // Once this is called, isClipPicture stays true for this manager, though a positive
        // mPicSizeRate still takes precedence in doInBackground.
        isClipPicture = true;
        mTopOffset = topOffset;
        mBottomOffset = bottomOffset;
        mLeftOffset = leftOffset;
        mRightOffset = rightOffset;
        mSurfaceHeight = surfaceHeight;
        mSurfaceWidth = surfaceWidth;
    }

    /**
     * 拍照接口回调
     */
    public interface CapturePictureLister {
        /**
         * 回调方法
         */
        void onResult(boolean result, String originPhotoPath);

        /**
         * Called from onPreExecute, after the preview has been stopped and isSavingPhoto raised.
         */
        void onStart();

        /**
         * Called from onCancelled when a running save task is cancelled.
         */
        void onCancel();
    }

    /**
     * 取消处理图片
     */
    public void cancelSavePhotoTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f66208c8c29426236cb736b12be77db", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f66208c8c29426236cb736b12be77db");
            return;
        }
        // Only a task that has passed onPreExecute is cancelled. cancel(true) may interrupt
        // doInBackground, and AsyncTask then runs onCancelled instead of onPostExecute.
        if (savePhotoTask != null && isSavingPhoto) {
            savePhotoTask.cancel(true);
        }
    }
}
