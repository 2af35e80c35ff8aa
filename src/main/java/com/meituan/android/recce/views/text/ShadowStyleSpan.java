package com.meituan.android.recce.views.text;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** Text shadow of a text node: offset, blur radius and color. */
public class ShadowStyleSpan extends CharacterStyle implements RecceSpan {

    private final float mDx;
    private final float mDy;
    private final float mRadius;
    private final int mColor;

    public ShadowStyleSpan(float dx, float dy, float radius, int color) {
        mDx = dx;
        mDy = dy;
        mRadius = radius;
        mColor = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setShadowLayer(mRadius, mDx, mDy, mColor);
    }
}
