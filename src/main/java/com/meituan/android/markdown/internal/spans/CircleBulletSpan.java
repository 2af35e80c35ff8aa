/*
 * Draws a filled circle bullet in the leading margin of the first line a span covers, and reserves
 * room for it. All sizes are kept in dp and are converted with DisplayUtils.dpToPx only when the
 * margin is measured or drawn. getLeadingMargin reserves the indent, the bullet's diameter and the
 * gap to the text. drawLeadingMargin then places the circle inside that space, just after the
 * indent, centred on the line. Every constructor leads to the five-argument one, which replaces a
 * width of zero or less with DEFAULT_WIDTH.
 */
package com.meituan.android.markdown.internal.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import com.meituan.android.markdown.theme.ThemeAttributes;
import com.meituan.android.markdown.utils.DisplayUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Span renders circle bullet before element
 */
public final class CircleBulletSpan implements LeadingMarginSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gap in dp between bullet and text. The main constructor never leaves it at zero or below; it
     * falls back to DEFAULT_WIDTH. Radius and indent are stored as given, with no range check.
     */
    public int width;                            // 圆点与文本之间的宽度
    public int color;                            // 圆点颜色
    /**
     * When false, color is ignored and the bullet takes whatever color the layout's paint already
     * holds, which is normally the text color.
     */
    public boolean useCustomColor;    // 是否使用指定颜色
    public int radius;
    public int indent;// 圆点从盒子左边缘起的缩进量

    public static final int DEFAULT_WIDTH = 4;  // 默认圆点与文本之间的宽度
    public static final int DEFAULT_RADIUS = 2; // 默认大小（半径）

    static {
        Paladin.record(-3792363094373381203L);
    }

    // 使用主题的宽度、颜色和缩进
    public CircleBulletSpan(@NonNull ThemeAttributes theme) {
        // Uses theme.paddingLeft as the gap and theme.paddingRight as the indent, and always
        // applies theme.textColor. A paddingLeft of zero or less gets the default gap, but the
        // indent is kept as is.
        this(theme.paddingLeft, theme.textColor, true, DEFAULT_RADIUS, theme.paddingRight);

        Object[] objArr = {theme};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c6dd2af818b86fbb62f42e38b5d2555", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c6dd2af818b86fbb62f42e38b5d2555");
            return;
        }
    }

    // 使用默认宽度和半径，不使用指定颜色，缩进量为1
    public CircleBulletSpan() {
        // Color 0 is never used because useCustomColor is false. In dp this reserves 1 + 2 * 2 + 4
        // = 9 dp of margin.
        this(DEFAULT_WIDTH, 0, false, DEFAULT_RADIUS, 1);
    }

    /**
     * @param color 圆点颜色
     */
    private CircleBulletSpan(final int width, @ColorInt int color) {
        this(width, color, true, DEFAULT_RADIUS, 1);
    }

    /**
     * @param color  圆点颜色
     * @param radius 圆点大小（半径）
     */
    private CircleBulletSpan(final int width, @ColorInt int color, @IntRange(from = 0) final int radius) {
        this(width, color, true, radius, 1);
    }

    /**
     * @param width          圆点与文本之间的宽度
     * @param color          圆点颜色
     * @param useCustomColor 是否使用指定颜色
     * @param radius         圆点大小（半径）
     * @param indent         圆点从盒子左边缘起的缩进量
     */
    private CircleBulletSpan(int width, @ColorInt int color, boolean useCustomColor, int radius, int indent) {

        Object[] objArr = {width, color, useCustomColor ? (byte) 1 : (byte) 0, radius, indent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, it handles the call and no field is set
        // here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9adc813c3de313e6ae61ac10c897fef8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9adc813c3de313e6ae61ac10c897fef8");
            return;
        }
        if (width <= 0) {
            width = DEFAULT_WIDTH;
        }
        this.width = width;
        this.color = color;
        this.useCustomColor = useCustomColor;
        this.radius = radius;
        this.indent = indent;
    }

    @Override public final int getLeadingMargin(boolean first) {

        Object[] objArr = {first ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ec4f887bc108877a041f0454c97d9c4", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ec4f887bc108877a041f0454c97d9c4");
        }

        // Each term is converted on its own and then summed: the indent, twice the radius as the
        // diameter, then the gap. With indent 1, radius 2 and width 4 this is dpToPx(1) +
        // dpToPx(2) * 2 + dpToPx(4). The result ignores first, so wrapped lines stay aligned under
        // the first line.
        return DisplayUtils.dpToPx(indent) + DisplayUtils.dpToPx(radius) * 2 + DisplayUtils.dpToPx(width);
    }

    @Override public final void drawLeadingMargin(@NonNull Canvas canvas,// 绘画Canvas
            @NonNull Paint paint,// 绘画对象Paint
            int x,// 边距的起始位置
            int dir,// 绘制方向：1 向右，-1 向左
            int top,// 行顶部
            int baseline,// 基线
            int bottom,// 行底部
            @NonNull CharSequence text,// 应用这个 Span 的完整 CharSequence
            int start,// 本行的起始位置
            int end,// 本行的结束位置

            boolean first, @Nullable Layout layout
    ) {
        Object[] objArr = {canvas, paint, x, dir, top, baseline, bottom, text, start, end, first ? (byte) 1 : (byte) 0, layout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a28369d55044d6ad40a63090f6fed567", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a28369d55044d6ad40a63090f6fed567");
            return;
        }
        // Drawing only when the span starts at this line's start keeps the bullet off wrapped
        // lines and off later paragraphs the span covers. Text that is not Spanned gets no bullet
        // at all.
        if (first
                // 仅在此 span 的起始行绘制
                && text instanceof Spanned
                && ((Spanned) text).getSpanStart(this) == start) {

            final int indent = DisplayUtils.dpToPx(this.indent);
            final int radius = DisplayUtils.dpToPx(this.radius);
            // The paint is shared with the layout's own text drawing, so its style and color are
            // saved here and restored after the circle is drawn. The color is restored only when
            // it was changed.
            final Paint.Style origStyle = paint.getStyle();
            final int origColor = paint.getColor();
            if (useCustomColor) {
                paint.setColor(color);
            }
            paint.setStyle(Paint.Style.FILL);
            // 圆心在 x 方向偏移 indent + radius，纵向居中于本行
            canvas.drawCircle(x + (dir * (indent + radius)), (top + bottom) / 2.0F,
                    radius, paint);

            paint.setStyle(origStyle);// 恢复原来的画笔样式
            if (useCustomColor) {
                paint.setColor(origColor);
            }
        }
    }
}
