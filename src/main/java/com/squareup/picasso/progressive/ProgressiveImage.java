package com.squareup.picasso.progressive;

import android.graphics.Bitmap;

/**
 * A partly downloaded image, decoded from the bytes received so far.
 */
public final class ProgressiveImage {
    public final Bitmap bitmap;

    public ProgressiveImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
