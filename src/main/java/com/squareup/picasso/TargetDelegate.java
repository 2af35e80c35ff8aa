/*
 * Holds a Glide Target reference. Its handlers for bitmaps, drawables, placeholders and errors
 * have empty bodies, so calling them has no effect.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class TargetDelegate {
    com.bumptech.glide.request.target.Target target;

    private void setTarget(com.bumptech.glide.request.target.Target target) {
        this.target = target;
    }

    private void handleBitmap(Bitmap bitmap) {
    }

    private void handleDrawable(Drawable drawable) {
    }

    private void handleError(Exception e, Drawable drawable) {
    }

    private void recycleDrawable(Drawable drawable) {
    }

    private void handlePlaceholder(Drawable drawable) {
    }

    private void recycleBitmap(Bitmap bitmap) {
    }

}
