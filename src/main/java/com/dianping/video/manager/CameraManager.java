/*
 * Drives a legacy android.hardware.Camera for still photos: zoom, flash and exposure are read and
 * written through a Camera.Parameters round-trip, and zoom and exposure are exposed as 0..1
 * fractions. takePicture stores the TakePhotoAction and listener in fields and asks the camera for
 * a JPEG. The JPEG callback starts SavePhotoTask, which stops the preview, then in the background
 * decodes, rotates for the camera facing, crops, optionally applies a lookup filter and writes
 * JPEG files, then reports back through the listener. The shared isSavingPhoto flag is set in
 * onPreExecute and cleared in onCancelled or onPostExecute, and new captures are ignored while it
 * is set. Rotation, crop rate and surface window are read by the background task, so set them
 * before capturing.
 */
package com.dianping.video.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.util.FileUtils;
import com.dianping.util.exception.ExceptionUtil;
import com.dianping.util.image.BitmapUtils;
import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.util.FileUtil;
import com.dianping.video.util.FilterManager;
import com.dianping.video.util.VideoCIUtils;
import com.dianping.video.util.VideoUtils;
import com.dianping.video.videofilter.gpuimage.GPUImage;
import com.dianping.video.videofilter.gpuimage.GPUImageLookupFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class CameraManager {

    public static final String TAG = "CapturePictureManager";

    /**
     * Read only by the surface-window crop: 90, 180 and 270 add a further rotation of 270, 180 and
     * 90; any other value crops without rotating.
     */
    public int mRotationDegree; //默认旋转角度
    public int mWidthPixels;
    public int mHeightPixels;
    /**
     * Width divided by height of the wanted output; when above 0 it wins over the surface-window
     * crop set by setPictureSize.
     */
    public float mPicSizeRate;// 原始图片的纵横比

    /**
     * Set by setPictureSize and never reset in this class, so the window crop stays active for
     * later shots.
     */
    public boolean isClipPicture = false;
    /**
     * Cached maximum zoom, filled lazily by setZoom while it is 0 or less.
     */
    public int mCameraZoom;
    public int mCameraID;
    public Camera mCamera;

    public Context mContext;

    public CameraManager(Context context) {
        mContext = context;
    }

    public void setCamera(final Camera camera) {
        mCamera = camera;
    }

    /**
     * 用于设置设备物理像素
     *
     * @param widthPixels  设备的宽度像素
     * @param heightPixels 设备的高度像素
     */
    public void setDevicesPixels(int widthPixels, int heightPixels) {
        mWidthPixels = widthPixels;
        mHeightPixels = heightPixels;
    }

    public void setCameraID(final int cameraID) {
        mCameraID = cameraID;
    }

    /**
     * zoomp is a fraction of the maximum zoom and is truncated, e.g. max 60 and zoomp 0.5 give
     * zoom 30; it is not clamped, so keep it within 0..1.
     */
    public void setZoom(final float zoomp) {
        Camera.Parameters parameters = VideoUtils.getCameraParameters(mCamera);
        if (parameters != null) {
            if (mCameraZoom <= 0) {
                mCameraZoom = parameters.getMaxZoom();
            }
            parameters.setZoom((int) (zoomp * mCameraZoom));
            VideoUtils.setCameraParams(mCamera, parameters);
        }
    }

    /**
     * Inverse of setZoom: zoom 30 of max 60 returns 0.5; returns 0 without parameters or when the
     * device reports no zoom.
     */
    public float getZoom() {
        Camera.Parameters parameters = VideoUtils.getCameraParameters(mCamera);
        if (parameters != null) {
            int maxZoom = parameters.getMaxZoom();
            return maxZoom > 0 ? 1.0f * parameters.getZoom() / maxZoom : 0;
        }
        return 0;
    }

    /**
     * on,off,auto
     *
     * @param flash
     */
    public void setFlashMode(String flash) {
        // On devices flagged by hasDevicesCameraFlashUnusual, "on" becomes torch mode if torch is
        // supported; otherwise a mode is applied only if it is in the supported list, and an
        // unsupported mode is ignored.
        Camera.Parameters parameters = VideoUtils.getCameraParameters(mCamera);
        if (parameters != null) {
            if (VideoCIUtils.hasDevicesCameraFlashUnusual()) {
                if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains (Camera.Parameters.FLASH_MODE_TORCH) && "on".equals(flash)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(flash)) {
                    parameters.setFlashMode(flash);
                }
            } else {
                if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(flash)) {
                    parameters.setFlashMode(flash);
                }
            }

        }
        VideoUtils.setCameraParams(mCamera, parameters);
    }

    /**
     * onStart and onResult or onCancel are called from the AsyncTask callbacks of SavePhotoTask,
     * so they run on the thread that owns the task.
     */
    public interface CapturePictureLister {
        void onStart();

        /**
         * @param isSuccess 是否保存成功
         */
        void onResult(boolean isSuccess);

        void onCancel();
    }

    public CapturePictureLister mCapturePictureLister;

    /**
     * type chooses the files written: 0 writes only outputOriginPhotoPath, 1 writes only
     * outputPhotoWithFilterPath, and 2 writes the origin file and then the filtered file.
     * intensity -1 means use the filter model's own intensity, and 0 skips the filter.
     */
    public static class TakePhotoAction {
        public static final int TYPE_WITHOUT_FILTER = 0;
        public static final int TYPE_WITH_FILTER_OUTPUT_1_PIC = 1;
        public static final int TYPE_WITH_FILTER_OUTPUT_2_PIC = 2;

        public String outputPhotoWithFilterPath;
        public String outputOriginPhotoPath;
        public String filterId;
        public float intensity = -1;
        /**
         * When false, the preview stays stopped after a successful save; after a failure it is
         * always restarted.
         */
        public boolean needPreviewAfterSucess = false;
        public int type;
    }

    public TakePhotoAction mTakePhotoAction;

    /**
     * 拍照
     *
     * @param listener
     */
    public void takePicture(TakePhotoAction takePhotoAction, CapturePictureLister listener) {
        // Both fields are replaced before the busy check, so a call made while saving still swaps
        // the listener that the running task will report to. The running task keeps its own action
        // reference.
        mCapturePictureLister = listener;
        mTakePhotoAction = takePhotoAction;//赋值

        if (isSavingPhoto) {
            return;
        }

        try {
            // The raw callback ignores its data; all work starts in the JPEG callback. If this
            // throws, the preview is restarted and both failures are logged.
            mCamera.takePicture(null, mRawPictureCallback, mJpegPictureCallback);
        } catch (Exception ex) {
            isSavingPhoto = false;
            try {
                mCamera.startPreview();
            } catch (Exception ex2) {
                CodeLogProxy.getInstance().e(CameraManager.class, "take picture repreview faile ,info is " + ExceptionUtil.throwable2string(ex2));
            }
            CodeLogProxy.getInstance().e(CameraManager.class, "take picture faile ,info is " + ExceptionUtil.throwable2string(ex));
        }
    }

    @Deprecated
    public void takePicture(final String photoPath, final CapturePictureLister listener) {
        takePicture(photoPath, listener, null, -1);
    }

    @Deprecated
    public void takePicture(final String photoPath, final CapturePictureLister listener, final String filterId) {
        takePicture(photoPath, listener, filterId, -1);
    }

    @Deprecated
    public void takePicture(final String photoPath, final CapturePictureLister listener, final String filterId, final float intensity) {
        // Builds an action with the same path for both outputs: type 1 when filterId is non-empty,
        // otherwise type 0. Unlike the action-based overload, a failure here is only logged and
        // the preview is not restarted.
        mCapturePictureLister = listener;

        //赋值
        mTakePhotoAction = new TakePhotoAction();
        mTakePhotoAction.intensity = intensity;
        mTakePhotoAction.filterId = filterId;
        mTakePhotoAction.outputOriginPhotoPath = photoPath;
        mTakePhotoAction.outputPhotoWithFilterPath = photoPath;
        mTakePhotoAction.type = TextUtils.isEmpty(filterId) ? TakePhotoAction.TYPE_WITHOUT_FILTER : TakePhotoAction.TYPE_WITH_FILTER_OUTPUT_1_PIC;

        if (isSavingPhoto) {
            return;
        }

        try {
            mCamera.takePicture(null, mRawPictureCallback, mJpegPictureCallback);
        } catch (Exception ex) {
            CodeLogProxy.getInstance().e(CameraManager.class, "take picture faile ,info is " + ex.getMessage());
        }
    }

    @Deprecated
    public void takePicture(final String photoPath, final String flash,
    final CapturePictureLister listener) {
        // Applies the flash mode with the same rules as setFlashMode before capturing. Only
        // outputOriginPhotoPath is set, which type 0 is the only type to use.
        mCapturePictureLister = listener;

        //赋值
        mTakePhotoAction = new TakePhotoAction();
        mTakePhotoAction.filterId = null;
        mTakePhotoAction.intensity = -1;
        mTakePhotoAction.outputOriginPhotoPath = photoPath;
        mTakePhotoAction.type = TakePhotoAction.TYPE_WITHOUT_FILTER;

        Camera.Parameters parameters = VideoUtils.getCameraParameters(mCamera);
        if (parameters != null) {
            if (VideoCIUtils.hasDevicesCameraFlashUnusual()) {
                if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains (Camera.Parameters.FLASH_MODE_TORCH) && "on".equals(flash)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(flash)) {
                    parameters.setFlashMode(flash);
                }
            } else {
                if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(flash)) {
                    parameters.setFlashMode(flash);
                }
            }
            VideoUtils.setCameraParams(mCamera, parameters);
        }

        if (isSavingPhoto) {
            return;
        }

        try {
            mCamera.takePicture(null, mRawPictureCallback, mJpegPictureCallback);
        } catch (Exception ex) {
            CodeLogProxy.getInstance().e(CameraManager.class, "take picture faile ,info is " + ex.getMessage());
        }
    }

    public void setRotationDegree(int rotationDegree) {
        mRotationDegree = rotationDegree;
    }


    /**
     * 设置裁减的比例
     *
     * @param rate
     */
    public void setPicSizeRate(float rate) {
        mPicSizeRate = rate;
    }

    public int mMinExposureCompensation = 0;
    public int mMaxExposureCompensation = 0;

    /**
     * Maps exp in 0..1 onto the device range, truncating, e.g. min -12, max 12 and exp 0.75 give
     * -12 + 18 = 6. The range is cached once either bound is non-zero; a device range of 0..0 is
     * re-read on every call.
     */
    public void setExposureCompensation(float exp) {
        Camera.Parameters parameters = VideoUtils.getCameraParameters(mCamera);
        if (parameters == null) {
            return;
        } else {
            if (mMinExposureCompensation == 0 && mMaxExposureCompensation == 0) {
                mMinExposureCompensation = parameters.getMinExposureCompensation();
                mMaxExposureCompensation = parameters.getMaxExposureCompensation();
            }
            parameters.setExposureCompensation(mMinExposureCompensation + (int) (exp * (mMaxExposureCompensation - mMinExposureCompensation)));
            VideoUtils.setCameraParams(mCamera, parameters);
        }
    }

    /**
     * Inverse of setExposureCompensation: a value of 6 in -12..12 gives 18 / 24 = 0.75. It returns
     * the midpoint 0.5 when there are no parameters or the range is empty.
     */
    public float getExposureCompensation() {
        Camera.Parameters parameters = VideoUtils.getCameraParameters(mCamera);
        if (parameters != null) {
            if(mMinExposureCompensation == 0 && mMaxExposureCompensation == 0) {
                mMinExposureCompensation = parameters.getMinExposureCompensation();
                mMaxExposureCompensation = parameters.getMaxExposureCompensation();
            }
            if (mMaxExposureCompensation == mMinExposureCompensation) {
                return 0.5f;
            }
            return (float) (parameters.getExposureCompensation() - mMinExposureCompensation) / (mMaxExposureCompensation - mMinExposureCompensation);
        }
        return 0.5f;
    }


    /**
     * Crop window edges in surface pixels from the surface's top-left corner, used with
     * mSurfaceWidth and mSurfaceHeight to scale into bitmap pixels.
     */
    public int mTopOffset;
    public int mBottomOffset;
    public int mLeftOffset;
    public int mRightOffset;
    public int mSurfaceWidth;
    public int mSurfaceHeight;

    /**
     * 需要裁减的相对位置，注意这边的offset是相对surface的左上角的坐标,而且是surface像素点的位置
     *
     * @param topOffset     需要裁减的顶部偏移量像素
     * @param bottomOffset  底部偏移量像素
     * @param leftOffset    左边偏移量像素
     * @param rightOffset   右边偏移量像素
     * @param surfaceWidth  surface的宽度像素
     * @param surfaceHeight surface的高度像素
     */
    public void setPictureSize(int topOffset, int bottomOffset, int leftOffset, int rightOffset, int surfaceWidth, int surfaceHeight) {
        // Turns on the window crop; it takes effect only while mPicSizeRate is 0 or less.
        isClipPicture = true;
        mTopOffset = topOffset;
        mBottomOffset = bottomOffset;
        mLeftOffset = leftOffset;
        mRightOffset = rightOffset;
        mSurfaceHeight = surfaceHeight;
        mSurfaceWidth = surfaceWidth;
    }

    public Camera.PictureCallback mRawPictureCallback = new Camera.PictureCallback() {

        public void onPictureTaken(final byte[] data, final Camera camera) {
            return;
        }
    };
    /**
     * Same sentinel as the TakePhotoAction intensity default, meaning use the filter model's
     * intensity.
     */
    public final int VALUE_INTENSITY_INVALID = -1;

    /**
     * True from the task's onPreExecute until onCancelled or onPostExecute; takePicture and the
     * JPEG callback do nothing while it is set.
     */
    public boolean isSavingPhoto;

    public SavePhotoTask savePhotoTask;

    public Camera.PictureCallback mJpegPictureCallback = new Camera.PictureCallback() {

        public void onPictureTaken(final byte[] data, final Camera camera) {
            // The action is taken from mTakePhotoAction as it is now, so a later takePicture
            // cannot change this task's outputs.
            if (isSavingPhoto) {
                return;
            }
            savePhotoTask = new SavePhotoTask(data, mTakePhotoAction);
            savePhotoTask.execute();
        }
    };

    /**
     * Owns one capture's JPEG bytes and action. It reads the crop and rotation fields of the outer
     * manager while running in the background.
     */
    private class SavePhotoTask extends AsyncTask<Void, Void, Boolean> {

        public byte[] data;

        public TakePhotoAction action;

        public SavePhotoTask(byte[] data, TakePhotoAction action) {
            this.data = data;
            this.action = action;
        }

        @Override
        public void onPreExecute() {
            // The preview is stopped and the busy flag set before the background work starts, so
            // another capture cannot start a second task while this one decodes.
            super.onPreExecute();
            try {
                mCamera.stopPreview();
            } catch (Exception e) {
                Log.d(TAG, "onPreExecute camera stop preview fail ,info is " + e.getMessage());
            }
            isSavingPhoto = true;
            if (mCapturePictureLister != null) {
                mCapturePictureLister.onStart();
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            isSavingPhoto = false;
            if (mCapturePictureLister != null) {
                mCapturePictureLister.onCancel();
            }
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // Returns false on any decode, rotate, crop or filter failure; otherwise it returns
            // the result of the last file write.
            Boolean result = true;
            long start = System.currentTimeMillis();
            if (data == null) {
                CodeLogProxy.getInstance().e(CameraManager.class, "bitmap data is null");
                result = false;
                return result;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode is at full size. Only if it throws OutOfMemoryError is a second
            // decode tried at inSampleSize 2, which halves each dimension, e.g. 4000x3000 becomes
            // 2000x1500.
            options.inSampleSize = 1;
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (OutOfMemoryError error) {
                CodeLogProxy.getInstance().e(CameraManager.class, "happen oom error,change bitmap inSampleSize");
                options.inSampleSize *= 2;
                bitmap = null;
            }
            if (options.inSampleSize != 1) {
                try {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                } catch (OutOfMemoryError error) {
                    CodeLogProxy.getInstance().e(CameraManager.class, "happen OOM error!!!");
                    bitmap = null;
                }
            }
            if (bitmap == null) {
                CodeLogProxy.getInstance().e(CameraManager.class, "decode bitmap fail!!!");
                result = false;
                return result;
            }
            Matrix matrix = new Matrix();
            Camera.CameraInfo info = new Camera.CameraInfo();
            try{
                Camera.getCameraInfo(mCameraID, info);
            } catch(RuntimeException e) {
                e.printStackTrace();
                CodeLogProxy.getInstance().i(CameraManager.class, "CapturePictureManager", ExceptionUtil.throwable2string(e));
            }
            // Front camera: rotate 270, or 90 on fold-screen devices, about the centre, then
            // mirror horizontally. Back camera: use the display orientation when the context is an
            // Activity, else 270 on Nexus 5X, else 90.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                if(VideoCIUtils.hasFoldScreenCamera()){
                    matrix.setRotate(90, (float) bitmap.getWidth() / 2,bitmap.getHeight() / 2f);
                }else{
                    matrix.setRotate(270, (float) bitmap.getWidth() / 2,
                            bitmap.getHeight() / 2f);
                }
                matrix.postScale(-1, 1);
            } else {
                if(mContext != null && mContext instanceof Activity){
                    matrix.setRotate(
                            VideoUtils.getCameraDisplayOrientation(((Activity) mContext), info.facing),
                            (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
                }else if ("Nexus 5X".equals(Build.MODEL)) {
                    matrix.setRotate(270, (float) bitmap.getWidth() / 2,
                            bitmap.getHeight() / 2f);
                } else {
                    matrix.setRotate(90, (float) bitmap.getWidth() / 2,
                            bitmap.getHeight() / 2f);
                }
            }

            try {
                // The filtered rotate may return the same object, so the source is recycled only
                // when a new bitmap comes back.
                Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (temp != null) {
                    if (bitmap != temp) {
                        bitmap.recycle();
                        bitmap = temp;
                    }
                } else {
                    result = false;
                    return result;
                }
            } catch (OutOfMemoryError error) {
                CodeLogProxy.getInstance().e(CameraManager.class, "happen OOM error!!!");
                result = false;
                return result;
            }

            // Centre-crops to mPicSizeRate, e.g. 3000x4000 (0.75) with rate 1.0: 0.75 is not above
            // 1.0, so height becomes 3000 / 1.0 and the crop is 3000x3000.
            if (mPicSizeRate > 0) {
                float bitmapRate = 1.0f * bitmap.getWidth() / bitmap.getHeight();
                int orignWidth = bitmap.getWidth();
                int orignHeight = bitmap.getHeight();
                if (bitmapRate > mPicSizeRate) {
                    orignWidth = (int) (orignHeight * mPicSizeRate);
                } else {
                    orignHeight = (int) (orignWidth / mPicSizeRate);
                }
                Bitmap clipBitmap = BitmapUtils.cropCenterBitmap(bitmap,
                        orignWidth, orignHeight);
                if (clipBitmap != null) {
                    bitmap = clipBitmap;
                } else {
                    result = false;
                    return result;
                }
            } else if (isClipPicture) {
                // First fits the surface's aspect ratio centred in the bitmap, then scales the
                // window offsets into it. E.g. a 3000x4000 bitmap and a 1080x1920 surface: 0.75 >
                // 0.5625 gives clipWidth 2250 and xOffset 375. A window of left 0, right 1080, top
                // 420, bottom 1500 then yields 2250x2250 at (375, 875).
                float xOffset = 0f;
                float yOffset = 0f;
                float clipWidth = bitmap.getWidth();
                float clipHeight = bitmap.getHeight();
                //判断一下摄像头传下之来图片比例和surface的比例是不是一致的，如果不一致需要裁剪左右或者是上下。
                float bitmapRate = 1.0f * bitmap.getWidth() / bitmap.getHeight();
                float surfaceRate = 1.0f * mSurfaceWidth / mSurfaceHeight;
                if (bitmapRate > surfaceRate) {
                    clipWidth = clipHeight * surfaceRate;
                    xOffset = (bitmap.getWidth() - clipWidth) * 1.f / 2;
                } else if (bitmapRate < surfaceRate) {
                    clipHeight = clipWidth * 1.0f / surfaceRate;
                    yOffset = (bitmap.getHeight() - clipHeight) * 1.0f / 2;
                }
                float orignWidth = clipWidth * 1.0f * ((float) (mRightOffset - mLeftOffset)) / mSurfaceWidth;
                float orignHeigh = clipHeight * 1.0f * ((float) (mBottomOffset - mTopOffset)) / mSurfaceHeight;
                float clipOffsetX = xOffset + clipWidth * 1.0f * ((float) (mLeftOffset)) / mSurfaceWidth;
                float clipOffsetY = yOffset + clipHeight * 1.0f * ((float) (mTopOffset)) / mSurfaceHeight;
                try {
                    Bitmap clipBitmap = null;
                    // The extra rotation undoes mRotationDegree, e.g. 90 rotates by 270. A window
                    // that falls outside the bitmap makes createBitmap throw
                    // IllegalArgumentException, which is caught below as a failure.
                    if (mRotationDegree == 90) {
                        Matrix temp = new Matrix();
                        temp.setRotate(270);
                        clipBitmap = Bitmap.createBitmap(bitmap, Math.round(clipOffsetX), Math.round(clipOffsetY),
                                Math.round(orignWidth), Math.round(orignHeigh), temp, true);
                    } else if (mRotationDegree == 180) {
                        Matrix temp = new Matrix();
                        temp.setRotate(180);
                        clipBitmap = Bitmap.createBitmap(bitmap, Math.round(clipOffsetX), Math.round(clipOffsetY),
                                Math.round(orignWidth), Math.round(orignHeigh), temp, true);
                    } else if (mRotationDegree == 270) {
                        Matrix temp = new Matrix();
                        temp.setRotate(90);
                        clipBitmap = Bitmap.createBitmap(bitmap, Math.round(clipOffsetX), Math.round(clipOffsetY),
                                Math.round(orignWidth), Math.round(orignHeigh), temp, true);
                    } else {
                        clipBitmap = Bitmap.createBitmap(bitmap, Math.round(clipOffsetX), Math.round(clipOffsetY),
                                Math.round(orignWidth), Math.round(orignHeigh));
                    }
                    //防止 clip 的时候出现oom，但是返回了空
                    if (clipBitmap == null) {
                        result = false;
                        return result;
                    }
                    if (clipBitmap != bitmap) {
                        bitmap.recycle();
                        bitmap = clipBitmap;
                    }
                } catch (IllegalArgumentException ex) {
                    CodeLogProxy.getInstance().e(CameraManager.class, "IllegalArgumentException ex is " + ex.getMessage());
                    result = false;
                    return result;
                } catch (OutOfMemoryError error) {
                    CodeLogProxy.getInstance().e(CameraManager.class, "happen OOM error!!!");
                    result = false;
                    return result;
                }

            }
            //保存
            boolean saveResult = false;
            // Types 0 and 2 write the unfiltered bitmap as a quality-100 JPEG to the origin path.
            if (action.type == TakePhotoAction.TYPE_WITH_FILTER_OUTPUT_2_PIC
                    || action.type == TakePhotoAction.TYPE_WITHOUT_FILTER) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
                byte[] data = baos.toByteArray();
                saveResult = FileUtils.put(new File(action.outputOriginPhotoPath), data);
            }
            // Type 1 with an empty filterId reaches neither block and returns false. For type 2,
            // the filtered write below replaces saveResult, so the returned value reflects only
            // the second file.
            if (action.type != TakePhotoAction.TYPE_WITHOUT_FILTER && !TextUtils.isEmpty(action.filterId)) {
                // Intensity 0 or filterId "OR" skips filtering. Type 1 then writes the unfiltered
                // image to the filter path, and type 2 copies the origin file there.
                if (action.intensity != 0 && !action.filterId.equals("OR")) {
                    FilterManager.FilterModel filterModel = FilterManager.getInstance().getFilterById(action.filterId);
                    // If no model matches the id, no filter is applied, but the unfiltered bitmap
                    // is still written to the filter path below.
                    if (filterModel != null) {
                        GPUImageLookupFilter gpuImageLookupFilter = new GPUImageLookupFilter();
                        if (action.intensity == VALUE_INTENSITY_INVALID) {
                            gpuImageLookupFilter.setIntensity(filterModel.intensity);
                        } else {
                            gpuImageLookupFilter.setIntensity(action.intensity);
                        }
                        gpuImageLookupFilter.setBitmap(filterModel.getFilterBitmap(mContext));
                        GPUImage gpuImage = new GPUImage(mContext);
                        gpuImage.setImage(bitmap);
                        gpuImage.setFilter(gpuImageLookupFilter);
                        try {
                            // GPUImage renders the lookup filter over the bitmap; the source is
                            // recycled only when a distinct bitmap is returned.
                            Bitmap temp = gpuImage.getBitmapWithFilterApplied();
                            if (temp != bitmap) {
                                bitmap.recycle();
                                bitmap = temp;
                            }
                        } catch (OutOfMemoryError error) {
                            CodeLogProxy.getInstance().e(CameraManager.class, "happen OOM error!!!");
                            result = false;
                            return result;
                        }
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
                    byte[] data = baos.toByteArray();
                    saveResult = FileUtils.put(new File(action.outputPhotoWithFilterPath), data);
                } else {
                    if (action.type == TakePhotoAction.TYPE_WITH_FILTER_OUTPUT_1_PIC) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
                        byte[] data = baos.toByteArray();
                        saveResult = FileUtils.put(new File(action.outputPhotoWithFilterPath), data);
                    } else {
                        saveResult = FileUtil.copyFile(action.outputOriginPhotoPath,
                                action.outputPhotoWithFilterPath);
                    }
                }
            }

            long end = System.currentTimeMillis();
            CodeLogProxy.getInstance().i(CameraManager.class, "clip and save photo cost time is " + (end - start));
            // saveResult, not result, is returned, so success depends on the last write or copy.
            return saveResult;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // The flag is cleared before the listener runs, so onResult may start another capture
            // at once.
            isSavingPhoto = false;
            if (mCapturePictureLister != null) {
                mCapturePictureLister.onResult(result);
            }
            //是否需要开启预览
            if (!result || action.needPreviewAfterSucess) {
                try {
                    mCamera.startPreview();
                } catch (Exception e) {
                    Log.d(TAG, "onPostExecute mCamera startPreview fail,info is " + e.getMessage());

                }
            }
        }
    }


    /* 取消保存图片操作 */
    public void cancelSavePhotoTask() {
        // Cancels only a task that is still running; cancel(true) may interrupt the background
        // thread. onCancelled then runs instead of onPostExecute, clears the flag and calls
        // onCancel.
        if (savePhotoTask != null && isSavingPhoto == true) {
            savePhotoTask.cancel(true);
        }
    }
}
