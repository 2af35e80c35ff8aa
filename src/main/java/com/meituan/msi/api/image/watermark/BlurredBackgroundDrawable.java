/*
 * Paints the bitmap as a plain BitmapDrawable, then fills the whole canvas clip with the stored
 * color on top, so a translucent color tints the image beneath it.
 */
package com.meituan.msi.api.image.watermark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.android.paladin.Paladin;

/**
 * 在模糊背景图片上绘制一个蒙层
 */
public final class BlurredBackgroundDrawable extends BitmapDrawable {
    public int color;

    static {
        Paladin.record(-7779910181757054373L);
    }

    public BlurredBackgroundDrawable(Bitmap bitmap, int color) {
        super(bitmap);
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawColor(this.color);
    }
}
