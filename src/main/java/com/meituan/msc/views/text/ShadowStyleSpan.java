package com.meituan.msc.views.text;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Draws a shadow under the text of its range: offset (dx, dy) and blur radius in px, and a colour.
 */
public class ShadowStyleSpan extends CharacterStyle {

    public final float dx;
    public final float dy;
    public final float radius;
    public final int color;

    public ShadowStyleSpan(float dx, float dy, float radius, int color) {
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setShadowLayer(radius, dx, dy, color);
    }
}
