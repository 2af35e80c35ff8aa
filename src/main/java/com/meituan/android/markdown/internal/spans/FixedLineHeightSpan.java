/*
 * Forces every line it covers to a fixed height given in dp.
 */
package com.meituan.android.markdown.internal.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import com.meituan.android.markdown.utils.DisplayUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 固定行高
 */
public final class FixedLineHeightSpan implements LineHeightSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int lineHeight;

    static {
        Paladin.record(-2892092832649675855L);
    }

    public FixedLineHeightSpan(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spandepth, int lineHeight,
            Paint.FontMetricsInt fm
    ) {
        // With lineHeight 0 or below the metrics are left as they are. Otherwise the whole height
        // goes above the baseline: ascent and top become -dpToPx(lineHeight), and descent and
        // bottom become 0, so nothing is reserved below the baseline.
        if (this.lineHeight > 0) {
            fm.ascent = fm.top = -DisplayUtils.dpToPx(this.lineHeight);
            fm.descent = 0;
            fm.bottom = 0;
        }
    }
}
