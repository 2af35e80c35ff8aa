/*
 * Five hooks: the touch and drawable-set calls return a boolean, draw receives the canvas, and
 * reset and release take no arguments.
 */
package com.sankuai.waimai.gallery.imageloader;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * 用于监视触摸和绘制的回调
 */

public interface ImageDrawCallback {

    boolean onTouch(MotionEvent event);

    void draw(Canvas canvas);

    boolean onDrawableSet(Drawable drawable);

    void reset();

    void release();
}
