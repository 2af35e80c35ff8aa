package com.meituan.fd.xiaodai.ocr.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Image loading for the OCR screens. Written for PeopleCaptureActivity, which shows a large
 * mask drawable decoded at a reduced size to save memory (its callers pass half the view size).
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
}
