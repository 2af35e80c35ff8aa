/*
 * Applies a theme's text size, color and typeface to the text it spans.
 */
package com.meituan.android.markdown.internal.spans;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.meituan.android.markdown.theme.ThemeAttributes;
import com.meituan.android.markdown.utils.DisplayUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 标准文本样式
 */
public final class MetricStyleSpan extends MetricAffectingSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final int textSize;
    public final int textColor;
    public final Typeface typeface;

    static {
        Paladin.record(193516954076038330L);
    }

    public MetricStyleSpan(@NonNull ThemeAttributes theme) {

        this.textSize = theme.fontSize;
        this.textColor = theme.textColor;

        this.typeface = theme.typeface;
    }

    // 测量(字体/样式)
    @Override
    public final void updateMeasureState(@NonNull TextPaint tp) {
        applyStyle(tp);
    }

    // 绘制(颜色,字体,样式)
    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        applyStyle(ds);
    }

    /**
     * Used for both measuring and drawing, so line layout uses the same size and typeface the text
     * is painted with. A textSize of 0 or less keeps the paint's current size, while color and
     * typeface are always overwritten.
     */
    private void applyStyle(TextPaint tp) {
        if (textSize > 0) {
            tp.setTextSize(DisplayUtils.dpToPx(textSize));
        }
        tp.setColor(textColor);
        tp.setTypeface(typeface);
    }
}
