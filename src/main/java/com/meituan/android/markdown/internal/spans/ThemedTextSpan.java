/*
 * A Markwon heading span whose text style comes from a ThemeAttributes rather than the heading
 * defaults, and which draws nothing in the leading margin. For both measuring and drawing,
 * HeadingSpan first styles the paint for the heading level. The theme's color and typeface are
 * then written over it, and its size too when the theme gives one, so the theme wins wherever it
 * sets a value.
 */
package com.meituan.android.markdown.internal.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.TextPaint;

import com.meituan.android.markdown.theme.ThemeAttributes;
import com.meituan.android.markdown.utils.DisplayUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.HeadingSpan;

/**
 * 使用主题文字样式的标题 Span
 */
public final class ThemedTextSpan extends HeadingSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int textSize;
    public int textColor;
    public Typeface typeface;

    static {
        Paladin.record(8584564149155036977L);
    }

    public ThemedTextSpan(@NonNull MarkwonTheme config, int level, @NonNull ThemeAttributes theme) {

        super(config, level);
        Object[] objArr = {config, level, theme};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7dbd691a6c68e95e30d05b5251647d5f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7dbd691a6c68e95e30d05b5251647d5f");
            return;
        }
        // The theme values are copied once, so later changes to the theme object do not reach this
        // span, though these public fields can still be changed directly.
        textSize = theme.fontSize;
        textColor = theme.textColor;
        typeface = theme.typeface;
    }

    // 测量时应用主题文字样式
    @Override
    public final void updateMeasureState(@NonNull TextPaint tp) {
        // The parent must run first; calling it afterwards would let the heading defaults replace
        // the theme's style.
        super.updateMeasureState(tp);
        applyTextStyle(tp);
    }

    // 绘制时应用主题文字样式
    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        applyTextStyle(ds);
    }

    private void applyTextStyle(TextPaint paint) {

        Object[] objArr = {paint};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports this call, it handles the paint instead and the theme values
        // are not applied here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "586bcb7693fcb9635df989512c7d7344", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "586bcb7693fcb9635df989512c7d7344");
            return;
        }
        paint.setColor(textColor);
        paint.setTypeface(typeface);
        // A size of 0 or less keeps the size the heading level already set.
        if (textSize > 0) {
            paint.setTextSize(DisplayUtils.dpToPx(textSize));
        }
    }

    /**
     * Left empty so that none of the parent's leading-margin drawing appears, while
     * getLeadingMargin is still left to HeadingSpan.
     */
    @Override
    public final void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout) {
        // 覆盖父类的绘制，前导边距中不绘制任何内容
    }
}
