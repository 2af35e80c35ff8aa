/*
 * Forces every line that the span covers to a height of lineHeight pixels by rewriting the font
 * metrics in chooseHeight. A line taller than the target is clipped, first by dropping the descent
 * and then the top. A shorter line gets the spare space split evenly above and below.
 */
package com.meituan.mmp.lib.widget;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1234577325478501332L);
    }

    public final int defaultAscent = 16;

    /**
     * 行高
     */
    public int lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        // Rounded because font metrics are integers; 20.5 becomes 21.
        this.lineHeight = Math.round(lineHeight);
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v,
                             Paint.FontMetricsInt fm) {
        // Example: ascent -30 with lineHeight 24 sets top and ascent to -24 and descent and bottom
        // to 0, which gives a line of exactly 24.
        if (-fm.ascent > lineHeight) {
            fm.top = fm.ascent = -lineHeight;
            fm.descent = 0;
            fm.bottom = 0;
        } else if (-fm.ascent + fm.descent > lineHeight) { //截底
            fm.descent = fm.bottom;
            fm.top = fm.ascent = fm.descent - lineHeight;
        } else if (-fm.ascent + fm.bottom > lineHeight) { //底比较大
            fm.top = fm.ascent;
            fm.bottom = fm.ascent + lineHeight;
        } else if (-fm.top + fm.bottom > lineHeight) {
            fm.top = fm.bottom - lineHeight;
        } else { //行间距均分
            // Example: lineHeight 40, ascent -20 and descent 6 give round(14 / 2.0) = 7, which
            // adds 7 above and 7 below.
            int padding = Math.round((lineHeight - (-fm.ascent + fm.descent)) / 2.0f);
            fm.top -= padding;
            fm.ascent -= padding;
            fm.bottom += padding;
            fm.descent += padding;
        }
    }

    /**
     * Compares after the same rounding as the constructor, so 20.4 is not a change for a stored
     * 20. When PatchProxy reports support, the result comes from its dispatch instead.
     */
    private boolean isHeightChanged(float lineHeight) {
        Object[] args = {new Float(lineHeight)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dc2db95b68f10a344469991348bdaa33",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "dc2db95b68f10a344469991348bdaa33");
        }
        return this.lineHeight != Math.round(lineHeight);
    }
}
