/*
 * Draws a text label, such as a list number, in the leading margin of the first line a span
 * covers, styled from a ThemeAttributes. The constructor fixes the indent and measures the label
 * once. getLeadingMargin reserves indent plus margin plus left padding. drawLeadingMargin restyles
 * a private paint from the layout's paint on every draw and draws the label after the indent.
 */
package com.meituan.android.markdown.internal.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import com.meituan.android.markdown.theme.ThemeAttributes;
import com.meituan.android.markdown.utils.DisplayUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.utils.LeadingMarginUtils;

/**
 * 处理 序号标记span
 */
public final class LabelMarginSpan implements LeadingMarginSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 默认缩进量
    public static final int DEFAULT_INDENT = 2;
    // 默认左间距
    public static final int DEFAULT_MARGIN = 24;

    public int indent;// 缩进量
    public Paint paint;// 绘画对象
    /**
     * Measured in the constructor and again on each draw, and only used to place the label when
     * drawing right to left.
     */
    public int textWidth;// 自动计算
    public String label;// 序号文本
    public ThemeAttributes theme;
    public MarkwonTheme markwonConfig;

    static {
        Paladin.record(-6069978908057729353L);
    }

    public LabelMarginSpan(@NonNull MarkwonTheme markwonConfig, @NonNull String text, @NonNull ThemeAttributes theme) {

        Object[] objArr = {markwonConfig, text, theme};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0cb20cabdc5b70112b17c07f9a137f9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0cb20cabdc5b70112b17c07f9a137f9");
            return;
        }
        paint = new Paint();
        textWidth = 0;
        this.markwonConfig = markwonConfig;
        this.label = text;
        this.theme = theme;
        // A theme paddingRight of zero or less falls back to DEFAULT_INDENT, in dp.
        this.indent = theme.paddingRight > 0 ? theme.paddingRight : DEFAULT_INDENT;

        if (theme.fontSize > 0) {
            paint.setTextSize(DisplayUtils.dpToPx(theme.fontSize));
        }
        paint.setTypeface(theme.typeface);
        textWidth = (int) (paint.measureText(text) + 0.5f);
    }

    /**
     * Returns the same value for every line, so wrapped lines stay aligned. With theme
     * paddingRight, indent and paddingLeft all 0, this is dpToPx(2) + dpToPx(24) + 0.
     */
    @Override
    public final int getLeadingMargin(boolean first) {
        // 缩进 + 左间距 + 左内边距
        return DisplayUtils.dpToPx(indent) + DisplayUtils
                .dpToPx(theme.indent > 0 ? theme.indent : DEFAULT_MARGIN) + (theme.paddingLeft > 0 ? DisplayUtils
                .dpToPx(theme.paddingLeft) : 0);
    }

    @Override
    public final void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout) {
        if (first // 仅在此 span 的起始行绘制
                && LeadingMarginUtils.selfStart(start, text, this)) {

            // Copying the layout's paint into the private one keeps its other settings. The
            // theme's color, size and typeface then override them without touching the shared
            // paint.
            paint.set(p);
            paint.setColor(theme.textColor);
            if (theme.fontSize > 0) {
                paint.setTextSize(DisplayUtils.dpToPx(theme.fontSize));
            }
            paint.setTypeface(theme.typeface);
            paint.setStyle(Paint.Style.FILL);

            textWidth = (int) (paint.measureText(label) + 0.5f);
            final int indentPx = DisplayUtils.dpToPx(indent);        // 缩进
            // Left to right, the label starts indentPx after x. Right to left, it ends indentPx
            // before x, which is why the freshly measured width is subtracted.
            final int marginLeft = (dir > 0) ? x + indentPx : x - indentPx - textWidth;
            c.drawText(label, marginLeft, baseline, paint);
        }
    }

}
