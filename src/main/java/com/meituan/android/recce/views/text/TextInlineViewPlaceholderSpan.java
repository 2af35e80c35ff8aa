package com.meituan.android.recce.views.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

/**
 * Reserves room in text for a child view nested in a text node; the view itself is drawn by the
 * view hierarchy, the span only takes its width and height.
 */
public class TextInlineViewPlaceholderSpan extends ReplacementSpan implements RecceSpan {

    private final int mRecceTag;
    private final int mWidth;
    private final int mHeight;

    public TextInlineViewPlaceholderSpan(int recceTag, int width, int height) {
        mRecceTag = recceTag;
        mWidth = width;
        mHeight = height;
    }

    public int getRecceTag() {
        return mRecceTag;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            fm.ascent = -mHeight;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return mWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
