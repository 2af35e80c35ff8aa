package com.meituan.msc.views.text;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Takes the place of an inline view in the text: draws nothing and is as wide as the view plus its
 * left and right margins, and as tall, above the baseline, as the view plus its top and bottom
 * margins. The view itself is placed over it after layout.
 */
public class TextInlineViewPlaceholderSpan extends InlineSpan {

    public final int height;

    public TextInlineViewPlaceholderSpan(int tag, int width, int height, int marginLeft, int marginRight, int marginTop, int marginBottom) {
        super(tag, width, height, new int[]{marginLeft, marginRight, marginTop, marginBottom});
        this.height = height;
    }

    public int getReactTag() {
        return tag;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            fm.ascent = -(height + margins[2] + margins[3]);
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return width + margins[0] + margins[1];
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
