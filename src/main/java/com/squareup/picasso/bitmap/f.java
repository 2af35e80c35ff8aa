package com.squareup.picasso.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Bitmap helpers.
 */
public final class f {

    private f() {
    }

    /**
     * Scales and crops the bitmap to fill width x height, keeping the center; null gives null.
     */
    public static Bitmap a(Bitmap source, int width, int height) {
        return TransformationUtils.centerCrop(null, source, width, height);
    }
}
