package com.squareup.picasso;

import android.graphics.Bitmap;

/**
 * An r that exposes raw bytes, width, height, a Bitmap and per-index frame values.
 */
public abstract class v extends r {
    // frame at the given index
    public abstract int b(int index);

    public abstract Bitmap b();

    // raw bytes
    public abstract byte[] d();

    // width
    public abstract int e();

    // height
    public abstract int f();
}
