package com.meituan.msc.views.text;

import android.content.Context;
import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Gives every line of its range the given height in px. The glyphs are centred in it: the
 * difference to the font's own height is split over the space above and below.
 */
public class CustomLineHeightSpan implements LineHeightSpan {

    public final Context context;
    public final int lineHeight;
    /**
     * Size in px of the text this line height was set for.
     */
    public final int fontSize;

    public CustomLineHeightSpan(Context context, float lineHeight, int fontSize) {
        this.context = context;
        this.lineHeight = (int) Math.ceil(lineHeight);
        this.fontSize = fontSize;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeightPx, Paint.FontMetricsInt fm) {
        int fontHeight = fm.descent - fm.ascent;
        int extra = lineHeight - fontHeight;
        int above = extra >= 0 ? (extra + 1) / 2 : extra / 2;
        fm.ascent -= above;
        fm.descent += extra - above;
        fm.top = fm.ascent;
        fm.bottom = fm.descent;
    }
}
