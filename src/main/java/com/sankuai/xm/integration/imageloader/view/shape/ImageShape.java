/*
 * Holds which shape an image is drawn in, as one of two int constants; subclasses fix the value
 * and add their own parameters.
 */
package com.sankuai.xm.integration.imageloader.view.shape;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 只支持圆角矩形，圆
 */
public class ImageShape {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = { ROUND_RECT, CIRCLE})
    public @interface  Shape{

    }

    /**
     * 圆角矩形
     */
    public static final int ROUND_RECT = 1;

    /**
     * 圆形
     */
    public static final int CIRCLE = 2;

    /**
     * 图片形状
     */
    public int mShape;

    public ImageShape(@Shape int shape) {
        mShape = shape;
    }

}
