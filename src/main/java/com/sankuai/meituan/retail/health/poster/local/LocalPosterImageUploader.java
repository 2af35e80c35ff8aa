/*
 * Checks that the cropped picture left by PictureProcessController is large enough, uploads it
 * through PosterImageUploader and hands the resulting URL to albumCallback. uploadLocalImage reads
 * the crop path, measures the file with isImageSizeValid against width and height, and either
 * shows a size toast and stops or starts the upload. Success and failure are reported through
 * PhotoReporter, and failure also through GoodsSniffer. albumCallback has to be set on the public
 * field before the upload finishes, or the URL is dropped. uploadImage runs the same upload for a
 * given path without the size check.
 */
package com.sankuai.meituan.retail.health.poster.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.poster.utils.PosterImageUploader;
import com.sankuai.meituan.retail.util.sniffer.GoodsSniffer;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;

public class LocalPosterImageUploader {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(-644532528681422838L);
    }

    /**
     * Used both as log tag and as the tag passed to PosterImageUploader and PhotoReporter.
     */
    public static final String TAG = LocalPosterImageUploader.class.getSimpleName();

    public Context context;

    // 图片宽高限制
    public int width;
    public int height;

    /**
     * Fallback limits that isImageSizeValid applies when width or height is 0.
     */
    public static final int DEFAULT_WIDTH = 600;
    public static final int DEFAULT_HEIGHT = 400;

    /**
     * Leaves width and height at 0, so the first size check switches both to 600 by 400.
     */
    public LocalPosterImageUploader(Context context) {
        this.context = context;
    }

    public LocalPosterImageUploader(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public interface AlbumUrlCallback {
        void getALbumUrl(String imgUrl);
    }

    /**
     * When null, a finished upload's URL is discarded, though success is still reported.
     */
    public AlbumUrlCallback albumCallback;

    private void setAlbumCallback(AlbumUrlCallback albumCallback) {
        this.albumCallback = albumCallback;
    }

    private boolean isImageSizeValid(File imageFile) {
        // inJustDecodeBounds makes the decode read only the image header, filling outWidth and
        // outHeight without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        ImageUtil2.decodeFileWithOptions(imageFile.getAbsolutePath(), options);
        // A zero in either limit replaces both, and the change stays in the fields: a 710 by 0
        // limit becomes 600 by 400 for this and every later check and for the toast text.
        if (height == 0
                || width == 0) {
            height = DEFAULT_HEIGHT;
            width = DEFAULT_WIDTH;
        }
        // Only a lower bound: against 600 by 400, an image of 600 by 400 or larger passes, while
        // 599 by 800 fails on width.
        if (options.outWidth < width || options.outHeight < height) {
            return false;
        }
        return true;
    }

    public final void uploadLocalImage() {
        // Without a context no toast or resource string can be produced, so the call ends
        // silently.
        if (context == null) {
            return;
        }

        try {
            String path = PictureProcessController.getCropPicPath(context);

            // No crop result means nothing to upload; the call returns without a toast.
            if (TextUtils.isEmpty(path)) {
                return;
            }

            File imgFile = new File(path);
            boolean valid = isImageSizeValid(imgFile);
            if (!valid) {
                // The 710 by 190 limit gets its own tip string; every other limit uses the generic
                // size tip, both formatted with the current width and height.
                if (width == 710 && height == 190) {
                    ToastUtils2.showToast(context, context.getResources().getString(R.string.retail_error_album_image_tip, width, height));
                } else {
                    ToastUtils2.showToast(context, context.getResources().getString(R.string.retail_error_image_size_tip, width, height));
                }
                AppLogger.logDebug(TAG, "IMG size too small");
                return;
            }
            // Taken before the asynchronous upload so onSuccess can report the elapsed
            // milliseconds.
            final long startTime = System.currentTimeMillis();
            PosterImageUploader.upload(TAG, new File(path), String.valueOf(1048576), new PosterImageUploader.UploadCallback() {
                @Override
                public void onSuccess(String imageUrl) {
                    // Only success reaches albumCallback; errors end in a toast, a debug log and
                    // two reports.
                    if (albumCallback != null) {
                        albumCallback.getALbumUrl(imageUrl);
                    }
                    long endTime = System.currentTimeMillis();
                    PhotoReporter.reportPhotoEvent(context, "success", "uploadTime:" + (endTime - startTime), TAG, "UploadTask");
                }

                @Override
                public void onProgress(float progress, long id) {

                }

                @Override
                public void onError(String failJson, long color) {
                    ToastUtils2.showToast(context.getString(R.string.retail_piture_load_error));
                    AppLogger.logDebug("upload food img error ,json = " + failJson + "id = " + color);
                    PhotoReporter.reportPhotoEvent(context, "error", "onError:" + failJson, TAG, "UploadTask");
                    GoodsSniffer.report("retail_add_poster_local", "upload_local_picture_fail");
                }
            });
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            ToastUtils2.showToast(context.getString(R.string.retail_your_phone_not_support));
        } catch (OutOfMemoryError error) {
            AppLogger.logThrowableWithTag(error);
            ToastUtils2.showToast(context.getString(R.string.memory_not_enough));
        }

    }

    /**
     * Same upload and reporting as in uploadLocalImage, but for the given path, with no context
     * check, no size check and no catch around the call.
     */
    private void uploadImage(String picPath) {
        final long startTime = System.currentTimeMillis();
        PosterImageUploader.upload(TAG, new File(picPath), String.valueOf(1048576), new PosterImageUploader.UploadCallback() {
            @Override
            public void onSuccess(String imageUrl) {
                if (albumCallback != null) {
                    albumCallback.getALbumUrl(imageUrl);
                }
                long endTime = System.currentTimeMillis();
                PhotoReporter.reportPhotoEvent(context, "success", "uploadTime:" + (endTime - startTime), TAG, "UploadTask");
            }

            @Override
            public void onProgress(float progress, long id) {

            }

            @Override
            public void onError(String failJson, long color) {
                ToastUtils2.showToast(context.getString(R.string.retail_piture_load_error));
                AppLogger.logDebug("upload food img error ,json = " + failJson + "id = " + color);
                PhotoReporter.reportPhotoEvent(context, "error", "onError:" + failJson, TAG, "UploadTask");
                GoodsSniffer.report("retail_add_poster_local", "upload_local_picture_fail");
            }
        });
    }
}
