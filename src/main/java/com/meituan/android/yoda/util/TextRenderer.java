package com.meituan.android.yoda.util;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws single lines of text with one paint, vertically centred on a fixed line (centerY), and
 * horizontally either centred on the x given or starting at it.
 */
public final class TextRenderer {

    private final Paint paint;
    private final float centerY;
    private final boolean centerHorizontally;

    public TextRenderer(Paint paint, float centerY) {
        this(paint, centerY, true);
    }

    public TextRenderer(Paint paint, float centerY, boolean centerHorizontally) {
        this.paint = paint;
        this.centerY = centerY;
        this.centerHorizontally = centerHorizontally;
    }

    private float baseline() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return centerY - (metrics.ascent + metrics.descent) / 2f;
    }

    public void draw(String text, float x, Canvas canvas) {
        if (text == null) {
            return;
        }
        float left = centerHorizontally ? x - paint.measureText(text) / 2f : x;
        canvas.drawText(text, left, baseline(), paint);
    }

    public void drawText(String text, float x, Canvas canvas) {
        draw(text, x, canvas);
    }
}
