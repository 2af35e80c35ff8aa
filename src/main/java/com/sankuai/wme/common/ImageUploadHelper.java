package com.sankuai.wme.common;

import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import java.io.File;

/**
 * Picture upload for the decoration pages: a size check on the local file, and the upload through
 * PictureUploader with the caller's imgSize limit.
 */
public final class ImageUploadHelper {

    private ImageUploadHelper() {
    }

    public interface Callback {
        void onSuccess(String src);

        void onProgress(float percent, long expectedSize);

        void onFailure(String message, long retCode);
    }

    /** True when the image file is exactly width x height pixels (only the bounds are decoded). */
    public static boolean checkImageSize(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth == width && options.outHeight == height;
    }

    public static void upload(String tag, File file, String imgSize, @NonNull final Callback callback) {
        PictureUploader.a(tag, file, imgSize, new PictureUploader.UploadCallback() {
            @Override
            public void onProgress(float progress, long id) {
                callback.onProgress(progress, id);
            }

            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
            }

            @Override
            public void onError(String message, long id) {
                callback.onFailure(message, id);
            }
        });
    }
}
