/*
 * Turns a source bitmap into a result bitmap and gives a string key for each transformation.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

/**
 * 图片变换
 */
public interface BitmapTransformation2  {


    Bitmap transform(Bitmap source);

    String key();
}
