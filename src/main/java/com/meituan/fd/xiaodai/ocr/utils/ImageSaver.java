package com.meituan.fd.xiaodai.ocr.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image loading for the OCR screens. Written for PeopleCaptureActivity, which shows a large
 * mask drawable decoded at a reduced size to save memory (its callers pass half the view size).
 * Local photos are decoded the same way from their files, every time from disk (there is no image
 * cache, so the cache flags callers pass change nothing); a size of 0 or less means full size.
 * save writes a captured photo as JPEG.
 */
public final class ImageSaver {

    private ImageSaver() {
    }

    /**
     * Decodes the drawable resource with the largest power-of-two sample size that keeps it at
     * least reqWidth x reqHeight, and shows it in the view.
     */
    public static void showImage(ImageView imageView, int resId, int reqWidth, int reqHeight) {
        Resources resources = imageView.getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId, options);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public static void loadImage(ImageView imageView, int resId, int reqWidth, int reqHeight) {
        showImage(imageView, resId, reqWidth, reqHeight);
    }

    public static void loadImage(ImageView imageView, int resId, int reqWidth, int reqHeight, boolean cache) {
        showImage(imageView, resId, reqWidth, reqHeight);
    }

    public static void loadSampledImage(ImageView imageView, int resId, int reqWidth, int reqHeight) {
        showImage(imageView, resId, reqWidth, reqHeight);
    }

    public static void loadImage(ImageView imageView, String path, int reqWidth, int reqHeight, boolean cache) {
        if (path != null) {
            showFile(imageView, new File(path), reqWidth, reqHeight);
        }
    }

    public static void display(ImageView imageView, String path, int reqWidth, int reqHeight, boolean cache) {
        loadImage(imageView, path, reqWidth, reqHeight, cache);
    }

    /**
     * centerCrop fills the view, cropping the photo; otherwise the view keeps its scale type.
     */
    public static void loadImage(ImageView imageView, File file, int reqWidth, int reqHeight, boolean skipMemoryCache, boolean skipDiskCache, boolean centerCrop) {
        if (centerCrop) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        showFile(imageView, file, reqWidth, reqHeight);
    }

    private static void showFile(ImageView imageView, File file, int reqWidth, int reqHeight) {
        if (file == null || !file.exists()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Writes the bitmap to the file as JPEG on the calling thread, then reports: null on success,
     * otherwise the failure.
     */
    public static void save(Bitmap bitmap, File file, SaveCallback callback) {
        Exception error = null;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                error = new java.io.IOException("保存图片失败");
            }
            out.flush();
        } catch (Exception e) {
            error = e;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignore) {
                }
            }
        }
        if (callback != null) {
            callback.onSaved(error);
        }
    }

    public interface SaveCallback {
        void onSaved(Exception error);
    }
}
