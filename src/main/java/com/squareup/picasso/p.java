package com.squareup.picasso;

import android.graphics.Bitmap;

/**
 * An r whose content can also be taken as a Bitmap.
 */
public abstract class p extends r {

    /**
     * Return the underlying bitmap.
     */
    public abstract Bitmap b();
}
