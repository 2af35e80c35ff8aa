/*
 * An abstract bitmap transformation that needs a Context. It keeps the application context, an
 * output size set through setOutWidthHeight, and two helpers that pass their arguments on to
 * Picasso.c().
 */
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 含有{@link android.content.Context}
 */
public abstract class ContextBitmapTransform implements BitmapTransformation2 {
    protected Context context;
    protected int outWidth;
    protected int outHeight;


    public ContextBitmapTransform(Context context) {
        // Only the application context is kept, so the transform does not hold on to the Context
        // it was given. A null argument throws NullPointerException here.
        this.context = context.getApplicationContext();
    }

    /**
     * Passes width, height and config unchanged to Picasso.c().a and returns its result.
     */
    protected Bitmap getCachePoolBitmap(int width, int height, Bitmap.Config config) {
        return Picasso.c().a(width, height, config);
    }

    protected void setCachePoolBitmap(Bitmap bitmap) {
        Picasso.c().a(bitmap);
    }

    public void setOutWidthHeight(int width, int height) {
        this.outWidth = width;
        this.outHeight = height;
    }
}
