package com.sankuai.meituan.mtimageloader.utils;

import android.graphics.Bitmap;

/**
 * Changes a decoded bitmap before it is shown. width and height are the size the image is shown
 * at; the returned bitmap replaces the given one.
 */
public interface BitmapTransformation {
    Bitmap transform(Bitmap bitmap, int width, int height);
}
