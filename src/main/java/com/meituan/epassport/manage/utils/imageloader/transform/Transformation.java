/*
 * Declares the single method that turns an input bitmap into a result for a given output width and
 * height.
 */
package com.meituan.epassport.manage.utils.imageloader.transform;

import android.graphics.Bitmap;

/**
 * 统一定义Transformation接口
 */
public interface Transformation {

    public Bitmap transfromBitmap(Bitmap inBitmp, int outWidth, int outHeight);
}
