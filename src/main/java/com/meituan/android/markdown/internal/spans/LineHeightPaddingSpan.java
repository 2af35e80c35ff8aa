/*
 * Makes each line at least a minimum height and adds padding below it, using theme values in dp:
 * minHeight comes from marginTop and bottomPadding from paddingTop.
 */
package com.meituan.android.markdown.internal.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import com.meituan.android.markdown.theme.ThemeAttributes;
import com.meituan.android.markdown.utils.DisplayUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 确定每一行文字的高度span
 */
public final class LineHeightPaddingSpan implements LineHeightSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int minHeight; //最小行高
    public final int spacing;
    public final int bottomPadding;// 底部内边距

    static {
        Paladin.record(-6446135625610966798L);
    }

    public LineHeightPaddingSpan(ThemeAttributes theme) {
        minHeight = theme.marginTop;
        spacing = theme.marginBottom;
        bottomPadding = theme.paddingTop;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spandepth, int lineHeight,
            Paint.FontMetricsInt fm
    ) {
        if (fm != null) {
            int originHeight = fm.descent - fm.ascent;  // 原文字高度
            // Metrics with no positive height are left untouched, which also keeps the ratio below
            // from dividing by zero.
            if (originHeight <= 0) {
                return;
            }
            int defaultHeight = 0;
            if (minHeight > 0) {
                defaultHeight = DisplayUtils.dpToPx(minHeight);
            }
            final int newHeight = Math.max(defaultHeight, originHeight);// 新文字高度
            // 扩展span高度
            if (newHeight != originHeight && defaultHeight > 0) {
                // Ascent and descent are scaled by the same ratio, so the baseline keeps its
                // relative place. For example, ascent -30 and descent 10 with a 60 px minimum give
                // ratio 1.5, so ascent becomes -45 and descent 15.
                final float rat = 1f * newHeight / originHeight;
                fm.descent = Math.round(fm.descent * rat);
                fm.ascent = Math.round(fm.ascent * rat);
            }
            if (bottomPadding > 0) {
                fm.descent += DisplayUtils.dpToPx(bottomPadding);
            }
        }
    }
}
