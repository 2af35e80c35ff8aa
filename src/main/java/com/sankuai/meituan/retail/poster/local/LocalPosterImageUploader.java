/*
 * Takes the cropped image path from PictureProcessController and decodes only the image bounds.
 * Images smaller than the required width and height are rejected with a toast; otherwise the file
 * goes to ImageUploadUtils. On success, the response string is passed to callback if one is set
 * and the elapsed time is reported. On failure, a toast is shown and the error is logged and
 * reported. width and height are shared state: if either is zero, both are replaced by the 600x400
 * minimum during the first size check, and they keep those values afterwards.
 */
package com.sankuai.meituan.retail.poster.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.poster.utils.ImageUploadUtils;
import com.sankuai.meituan.retail.util.sniffer.GoodsSniffer;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;

/**
 * 图片上传的工具类，拿到裁剪后的图片地址，校验尺寸，上传以及回调
 */

public class LocalPosterImageUploader {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = LocalPosterImageUploader.class.getSimpleName();
    /**
     * Fallback height, paired with MIN_WIDTH and applied when either requested dimension is zero.
     */
    public static final int MIN_HEIGHT = 400;
    public static final int MIN_WIDTH = 600;
    public Context context;
    public UploadCallback callback;
    public int width;
    public int height;

    static {
        Paladin.record(-4940948034607658242L);
    }

    public LocalPosterImageUploader(Context mContext) {
        this.context = mContext;
    }

    /**
     * Passing 0 for either dimension makes the size check fall back to 600x400 for both.
     */
    public LocalPosterImageUploader(Context context, int mWidth, int mHeight) {
        this.context = context;
        width = mWidth;
        height = mHeight;
    }

    /**
     * Sets inJustDecodeBounds, so the decode only fills outWidth and outHeight without loading
     * pixels. For example, with a 710x190 requirement, a 700x200 image fails because 700 is less
     * than 710.
     */
    private boolean isImageSizeValid(File cropPicFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        ImageUtil2.decodeFileWithOptions(cropPicFile.getAbsolutePath(), options);
        // Overwrites both fields even if only one is zero: an uploader built with 800 and 0 ends
        // up checking against 600x400.
        if (height == 0 || width == 0) {
            height = MIN_HEIGHT;
            width = MIN_WIDTH;
        }
        boolean isValid = options.outWidth >= width && options.outHeight >= height;
        return isValid;
    }

    /**
     * Returns silently when context is null or the crop path is empty. Runs the same bounds check
     * as isImageSizeValid before uploading.
     */
    public final void uploadLocalImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ebcc0cd13ce05b7ad12e8ff57ee6be6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ebcc0cd13ce05b7ad12e8ff57ee6be6c");
            return;
        }
        if (context == null) {
            return;
        }
        try {
            String cropPicPath = PictureProcessController.getCropPicPath(context);
            if (TextUtils.isEmpty(cropPicPath)) {
                return;
            }
            File cropPicFile = new File(cropPicPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inJustDecodeBounds = true;
            ImageUtil2.decodeFileWithOptions(cropPicFile.getAbsolutePath(), options);
            if (height == 0 || width == 0) {
                height = MIN_HEIGHT;
                width = MIN_WIDTH;
            }
            boolean isValid = options.outWidth >= width && options.outHeight >= height;
            if (!isValid) {
                // A 710x190 requirement gets its own message resource and every other size uses
                // the general size tip; both messages are formatted with the required width and
                // height.
                if (width == 710 && height == 190) {
                    ToastUtils2.showToast(context, context.getResources().getString(R.string.retail_error_album_image_tip, Integer.valueOf(width), Integer.valueOf(height)));
                } else {
                    ToastUtils2.showToast(context, context.getResources().getString(R.string.retail_error_image_size_tip, Integer.valueOf(width), Integer.valueOf(height)));
                }
                AppLogger.logDebug(TAG, "IMG size too small");
                return;
            }
            // Reached only when both measured dimensions meet or exceed the requirement.
            uploadFile(cropPicPath);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            ToastUtils2.showToast(context.getString(R.string.retail_your_phone_not_support));
        } catch (OutOfMemoryError e2) {
            AppLogger.logThrowableWithTag(e2);
            ToastUtils2.showToast(context.getString(R.string.memory_not_enough));
        }
    }

    private void uploadFile(String picPath) {
        Object[] objArr = {picPath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "329b940b1161cdca8c97fe8587fd3281", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "329b940b1161cdca8c97fe8587fd3281");
            return;
        }
        // Captured before the asynchronous upload starts so that onSuccess can report the whole
        // upload duration.
        final long starTime = System.currentTimeMillis();
        ImageUploadUtils.uploadImageWithSize(TAG, new File(picPath), String.valueOf(1048576), new ImageUploadUtils.UploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(String json) {
                // The callback field is read when the upload finishes, not when it starts, so a
                // callback set during the upload is still used; if it is null, only the timing
                // report runs.
                if (callback != null) {
                    callback.getALbumUrl(json);
                }
                long uploadTime = System.currentTimeMillis() - starTime;
                PhotoReporter.reportPhotoEvent(context, "success", "uploadTime:" + uploadTime, TAG, "UploadTask");
            }

            @Override
            public final void onFailure(String s, long l) {
                // No callback is invoked on failure; the user sees only the toast.
                ToastUtils2.showToast(context.getString(R.string.retail_piture_load_error));
                AppLogger.logDebug("upload food img error ,json = " + s + "id = " + l);
                PhotoReporter.reportPhotoEvent(context, "error", "onError:" + s, TAG, "UploadTask");
                GoodsSniffer.report("retail_add_poster_local", "upload_local_picture_fail");
            }


            @Override
            public final void onProgress(float v, long l) {
            }
        });
    }

    /**
     * Replaces any earlier callback; whichever one is set when onSuccess runs receives the
     * response.
     */
    private void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the response string from a successful upload.
     */
    public interface UploadCallback {
        void getALbumUrl(String albumUrl);
    }
}
