/*
 * Launches the system image cropper on a picture file and turns content URIs into filesystem paths
 * for a picture-choosing flow. Two fixed file paths under the app's external Pictures directory
 * are computed lazily and cached in static fields that every caller shares: one for a source
 * picture and one that receives the crop output. cropImage and cropImageSafely pass a source path
 * to startCropActivity, which builds the crop intent with the cached output path and starts it for
 * a result under REQUEST_CODE_CROP. Failures are reported through PhotoReporter instead of being
 * thrown.
 */
package com.sankuai.wme.picture;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;

import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;

public class PictureProcessController {

    public static final String TAG = "PictureProcessController";
    public static final String BUSINESS_ID = "30009942";
    public static final String SUBMIT_REPORT_EVENT = "submit_upload_picture_report";
    public static final String ERROR_TYPE = "error";

    public static final int ASPECT_X = 4;
    public static final int ASPECT_Y = 3;

    public static final int REQUEST_CODE_CROP = 1003;

    public static final String FOOD_PIC_FILE_NAME = "wm_food_pic.jpg";
    public static final String CROP_PIC_FILE_NAME = "wm_crop_pic.jpg";
    /**
     * Only a successful lookup fills these, so a failed lookup is tried again on the next call.
     */
    public static String tempPicPath = null, cropPicPath = null;


    public PictureProcessController() {

    }

    public static String getTempPicPath(Context context) {

        // A cached path is returned without checking storage state or the directory again, so it
        // stays fixed for the life of the process.
        if (!TextUtils.isEmpty(tempPicPath)) {
            return tempPicPath;
        }
        // When external storage is not mounted, the user sees a toast and the event is reported;
        // null is returned and nothing is cached.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String error = "\u627e\u4e0d\u5230SD\u5361\uff0c\u8bf7\u63d2\u5165SD\u5361\u540e\u91cd\u8bd5";
            ToastUtils2.showToast(context, error);
            PhotoReporter.reportPhotoEvent(context, ERROR_TYPE, error, TAG, "getTempPicPath");
            return null;
        }
        File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // The directory must already exist or be creatable; a null directory or a failed mkdirs
        // gives null.
        if (file != null && (file.exists() || file.mkdirs())) {
            tempPicPath = file.getPath() + "/" + FOOD_PIC_FILE_NAME;
            return tempPicPath;
        }
        return null;
    }

    public static String getCropPicPath(Context context) {

        // With no context, only the cached value can be returned, and it may still be null.
        if (context == null)
            return cropPicPath;

        if (!TextUtils.isEmpty(cropPicPath)) {
            return cropPicPath;
        }

        File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (file != null && (file.exists() || file.mkdirs())) {
            cropPicPath = file.getPath() + "/" + CROP_PIC_FILE_NAME;

            return cropPicPath;
        }
        return null;
    }

    public static void cropImage(Activity mActivity, String mPath) {
        // Always crops with a fixed 4:3 aspect ratio.
        cropImageSafely(TAG, mActivity, mPath, ASPECT_X, ASPECT_Y);
    }

    /**
     * 调用系统裁剪功能裁剪图片，通过startActivityForResult 启动裁剪请求，请求码为 {@link #REQUEST_CODE_CROP}
     *
     * 裁剪后的图片保存在 {@link #getCropPicPath(Context)} 返回的路径中
     */

    public static void cropImageSafely(@NonNull String LogTAG, Activity mActivity,
                                       String mPath, int aspectX, int aspectY) {
        // An empty path or missing activity returns silently, and any exception while building or
        // starting the intent is printed and reported under the caller's LogTAG without being
        // rethrown, so callers cannot tell whether cropping started.
        if (TextUtils.isEmpty(mPath) || mActivity == null)
            return;
        try {
            startCropActivity(mActivity, mPath, aspectX, aspectY);
        } catch (Exception e) {
            e.printStackTrace();
            PhotoReporter.reportPhotoEvent(mActivity, ERROR_TYPE, "Exception thrown during PictureChoiceController.cropImage: " + e, LogTAG, "cropImage");
        }
    }

    private static void startCropActivity(Activity mActivity, String mPath, int aspectX, int aspectY) throws Exception {
        // This first call also fills the cached crop path, so the next lookup returns the same
        // value.
        if (mActivity == null || getCropPicPath(mActivity) == null)
            return;

        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri srcUri = FileUtil2.getShareUri(mActivity, new File(mPath), intent);
        String cropPath = getCropPicPath(mActivity);
        if (srcUri == null || (cropPath == null)) {
            return;
        }
        Uri dstUri = FileUtil2.getShareUri(mActivity, new File(cropPath), intent);

        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);

        // Read access lets the cropper open the source URI, and write access lets it store the
        // result at the output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, dstUri);
        // Putting the output URI in ClipData lets the grant flags cover it, since the flags apply
        // to the data URI and ClipData URIs but not to extras.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, dstUri));
        // The cropped image is written to the output URI instead of coming back as bitmap data in
        // the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        // The result arrives in the activity's onActivityResult with REQUEST_CODE_CROP, and the
        // cropped file is then at the path from getCropPicPath.
        mActivity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * 从Content Uri中获取图片绝对路径
     *
     * @param activity   activity
     * @param contentUri 资源的获取路径
     * @return 图片的绝对路径
     */
    @Nullable
    public static String findRealPath(Activity activity, Uri contentUri) {
        if (activity == null || contentUri == null)
            return null;
        String path = null;
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            CursorLoader cursorLoader = new CursorLoader(
                    activity, contentUri, projection, null, null, null);

            // loadInBackground runs the query on the calling thread, so this call blocks until the
            // query finishes.
            cursor = cursorLoader.loadInBackground();

            if (cursor != null) {
                // The result of moveToFirst is not checked: an empty cursor, or a missing column
                // that gives index -1, makes getString throw, and the catch below reports it and
                // leaves the result null.
                cursor.moveToFirst();
                String data = cursor.getString(cursor
                        .getColumnIndex(projection[0]));
                // A null or empty column value leaves path null.
                if (data != null && data.length() > 0) {
                    path = data;
                }
            }
        } catch (Exception e) {
            AppLogger.logError("Exception thrown during PictureChoiceController.findRealPath");
            PhotoReporter.reportPhotoEvent(activity, ERROR_TYPE, "Exception thrown during PictureChoiceController.findRealPath: " + e, TAG, "findRealPath");
        } finally {
            // Closing in finally releases the cursor whether or not the read succeeded.
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
