/*
 * Inserts an image into styled text with horizontal margins and centres it vertically on the line.
 * appendImageSpan appends a placeholder string and covers it with a MarginImageSpan whose margins
 * are converted from dp to pixels. The text layout then calls getSize for the width and line
 * metrics, and draw to paint the drawable. getSize widens the span by both margins, but draw
 * shifts the image by the left margin only, so the right margin stays as empty space after the
 * image.
 */
package com.sankuai.wme.baseui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.DisplayUtil2;

public final class MarginImageSpan extends ImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5469609848602344548L);
    }

    /**
     * 插入图片
     *
     * @param builder    builder
     * @param identifier 文字标识
     * @param drawable   图片
     * @param left       图片左边距(dp)
     * @param right      图片右边距(dp)
     * @return builder
     */
    public static SpannableStringBuilder appendImageSpan(@NonNull SpannableStringBuilder builder, @NonNull String identifier,
                                                         @NonNull Drawable drawable, int left, int right) {
        if (PatchProxy.isSupport(new Object[]{builder, identifier, drawable, left, right}, null, changeQuickRedirect, true, "4534b23535a0927705472d1b172eda37", 4611686018427387904L)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{builder, identifier, drawable, left, right}, null, changeQuickRedirect, true, "4534b23535a0927705472d1b172eda37");
        }

        builder.append(identifier);
        int end = builder.length();
        // The range is computed after appending: a builder holding 5 chars plus a 3-char
        // identifier gives end 8 and start 5.
        int start = end - identifier.length();
        left = DisplayUtil2.dpToPx(left);
        right = DisplayUtil2.dpToPx(right);

        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the placeholder stays outside
        // the span.
        builder.setSpan(new MarginImageSpan(drawable, left, right), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same builder instance is returned so calls can be chained.
        return builder;
    }

    public int marginLeft;
    public int marginRight;

    public MarginImageSpan(Drawable drawable, int left, int right) {
        super(drawable);
        if (PatchProxy.isSupport(new Object[]{drawable, left, right}, this, changeQuickRedirect, false, "837984888472c8ab44d9c41ea4ab655f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{drawable, left, right}, this, changeQuickRedirect, false, "837984888472c8ab44d9c41ea4ab655f");
            return;
        }
        // Stored as given, so direct callers of this constructor must pass pixels rather than dp.
        marginLeft = left;
        marginRight = right;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // fm is filled only when the layout asks for line metrics; the line is then made exactly
        // as tall as the drawable. Example: font top -40, bottom 10 gives fontHeight 50 and half
        // 25; a 60 px drawable gives drHeightHalf 30, so ascent and top become -42 and descent and
        // bottom 18.
        if (fm != null) {
            final Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            final int fontHeight = fmPaint.bottom - fmPaint.top;
            final int fontHeightHalf = fontHeight / 2;
            final int drHeightHalf = (rect.bottom - rect.top) / 2;
            int TB = drHeightHalf - fontHeightHalf / 2;
            fm.ascent = -(drHeightHalf + fontHeightHalf / 2);
            fm.descent = TB;
            fm.top = fm.ascent;
            fm.bottom = TB;
        }
        // Bounds right 48 with margins 6 and 4 gives a span width of 58 px.
        return rect.right + marginLeft + marginRight;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                           int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // With top 0, bottom 60 and bounds bottom 40, translateY is 10, which centres the image in
        // the line.
        int translateY = top + (bottom - top - d.getBounds().bottom) / 2; // 计算y方向的位移
        canvas.translate(x + marginLeft, translateY);
        d.draw(canvas);
        canvas.restore();
    }
}
