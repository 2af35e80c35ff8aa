package com.dianping.util.image;

import android.graphics.Bitmap;

/**
 * Bitmap helpers for camera pictures.
 */
public class BitmapUtils {

    /**
     * The width x height area from the middle of the bitmap (clamped to its size); null when the
     * bitmap is null or cannot be cut.
     */
    public static Bitmap cropCenterBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        int w = Math.min(width, bitmap.getWidth());
        int h = Math.min(height, bitmap.getHeight());
        try {
            return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        } catch (Throwable e) {
            return null;
        }
    }
}
