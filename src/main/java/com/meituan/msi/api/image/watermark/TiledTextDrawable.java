/*
 * Repeats one string in staggered rows across a rotated canvas to form a background watermark. All
 * styling is copied from a WatermarkConfig in the constructor, and draw reapplies it to the Paint
 * on every call before rotating, tiling and restoring the canvas.
 */
package com.meituan.msi.api.image.watermark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.meituan.android.paladin.Paladin;

/**
 * 将文字隔位平铺的Drawable
 */
public final class TiledTextDrawable extends Drawable {
    public String text;

    public int textColor;

    public int alpha;
    public float textSize;
    public float rotation;
    public Paint paint;

    static {
        Paladin.record(-3675003962258675454L);
    }

    public TiledTextDrawable(WatermarkConfig config) {
        this.text = config.text;
        this.textColor = config.textColor;
        this.alpha = config.alpha;
        this.textSize = config.textSize;
        this.rotation = config.rotation;

        this.paint = new Paint();
    }

    @Override
    public void draw(Canvas canvas) {
        int textStepYCount = 8;
        int drawEdgeMarginHeight = 10;

        int bounceWidth = getBounds().right;
        int bounceHeight = getBounds().bottom;

        // 以画布对角线长度作为绘制范围
        int maxWH = (int) Math.sqrt(bounceWidth * bounceWidth + bounceHeight * bounceHeight);

        // 颜色、透明度、文字大小、抗锯齿相关设置
        paint.setColor(textColor);
        // Set after setColor because setColor also replaces the alpha channel.
        paint.setAlpha(alpha);
        paint.setTextSize(this.textSize);
        paint.setAntiAlias(true);

        // 计算一段文本的宽度，以此作为文字隔位的基础
        float cycleTextWidth = paint.measureText(text);
        // An empty text measures 0, and a zero stride would keep the inner loop from ever
        // advancing.
        if (cycleTextWidth <= 0) {
            return;
        }

        canvas.drawColor(Color.TRANSPARENT);

        // 按配置角度旋转画布
        int saveCount = canvas.save();
        // Rotation is about the canvas origin, so rows start at x = -width to cover area the tilt
        // swings into view.
        canvas.rotate(rotation);

        // For a 300x400 area the diagonal maxWH is 500, so rows sit at y = 50, 112, 174 and so on
        // up to 484, eight rows.
        int yTimes = 0;
        int textPeriodFactor = 2;
        // 行距至少为1，避免绘制范围过小时死循环
        int stepY = Math.max(1, maxWH / textStepYCount);

        // 逐行绘制，奇数行向右错开一个文本宽度
        for (int i = maxWH / drawEdgeMarginHeight; i <= maxWH; i += stepY) {
            // Even rows start at -width and odd rows one text width further right; the 2.5-width
            // stride leaves 1.5 text widths between copies.
            for (float j = -bounceWidth + (yTimes % textPeriodFactor) * cycleTextWidth; j < bounceWidth;
                 j += cycleTextWidth * 2.5) {
                canvas.drawText(text, j, i, paint);
            }
            yTimes++;
        }
        // Drops the rotation so it does not carry over to later drawing on this canvas.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
