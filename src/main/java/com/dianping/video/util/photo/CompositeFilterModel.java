package com.dianping.video.util.photo;

import android.graphics.Bitmap;

/**
 * Lookup-table filter for a photo: the LUT bitmap and its intensity (0 means no filter).
 */
public class CompositeFilterModel {
    public Bitmap filterBitmap;
    public float intensity;
}
