package com.meituan.android.recce.views.text;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Gives each line of a text range the set height, in pixels. Extra height is shared between
 * ascent and descent; when the font is taller than the line, it is cut at the top first, then at
 * the bottom.
 */
public class RecceCustomLineHeightSpan implements LineHeightSpan, RecceSpan {
    private final int mHeight;

    public RecceCustomLineHeightSpan(float height) {
        this.mHeight = (int) Math.ceil(height);
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        if (fm.descent > mHeight) {
            // show as much of the descent as fits, and no ascent
            fm.bottom = fm.descent = Math.min(mHeight, fm.descent);
            fm.top = fm.ascent = 0;
        } else if (-fm.ascent + fm.descent > mHeight) {
            // show all the descent, and as much of the ascent as fits
            fm.bottom = fm.descent;
            fm.top = fm.ascent = -mHeight + fm.descent;
        } else if (-fm.ascent + fm.bottom > mHeight) {
            // show all ascent and descent, and as much of the bottom as fits
            fm.top = fm.ascent;
            fm.bottom = fm.ascent + mHeight;
        } else if (-fm.top + fm.bottom > mHeight) {
            // show all ascent, descent and bottom, and as much of the top as fits
            fm.top = fm.bottom - mHeight;
        } else {
            // the line is taller than the font: share the extra between top and bottom
            final int additional = mHeight - (-fm.top + fm.bottom);
            fm.top -= additional / 2;
            fm.ascent -= additional / 2;
            fm.descent += additional - additional / 2;
            fm.bottom += additional - additional / 2;
        }
    }
}
