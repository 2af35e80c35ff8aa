/*
 * Replaces a run of text with a rounded rectangle and redraws the text inside it, using values
 * copied from a RoundBackgroundConfig. The layout calls getSize first, which measures the text at
 * the span's own size and keeps that width in measuredWidth; draw then uses measuredWidth to size
 * the rectangle, so draw depends on getSize having run for the same text. Both methods change the
 * text size of the paint they receive.
 */
package com.sankuai.meituan.retail.util.spanhelper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RoundBackgroundSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int backgroundColor;
    public int height;
    public int horizontalPadding;
    public int marginLeft;
    public int marginRight;
    public int measuredWidth;
    public int radius;
    public int textColor;
    public float textSize;
    public int verticalPadding;

    static {
        Paladin.record(-3744366942077692419L);
    }

    public RoundBackgroundSpan(RoundBackgroundConfig roundBackgroundConfig) {
        Object[] objArr = {roundBackgroundConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59366336d376fe6aac981d1a980f12bc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59366336d376fe6aac981d1a980f12bc");
            return;
        }
        this.backgroundColor = roundBackgroundConfig.backgroundColor;
        this.radius = roundBackgroundConfig.radius;
        this.textColor = roundBackgroundConfig.textColor;
        this.textSize = roundBackgroundConfig.textSize;
        this.height = roundBackgroundConfig.height;
        this.verticalPadding = roundBackgroundConfig.verticalPadding;
        this.horizontalPadding = roundBackgroundConfig.horizontalPadding;
        this.marginLeft = roundBackgroundConfig.marginLeft;
        this.marginRight = roundBackgroundConfig.marginRight;
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(@NonNull Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        paint.setTextSize(this.textSize);
        this.measuredWidth = (int) paint.measureText(charSequence, i, i2);
        // Width reserved in the line: measured text, padding on both sides and both margins, e.g.
        // 40 + 2×6 + 4 + 2 = 58; the font metrics argument is left unchanged.
        return this.measuredWidth + (this.horizontalPadding * 2) + this.marginLeft + this.marginRight;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(@NonNull Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, @NonNull Paint paint) {
        paint.setColor(this.backgroundColor);
        paint.setAntiAlias(true);
        paint.setTextSize(this.textSize);
        // difference between the requested text size and the font's actual height
        float descent = this.textSize - (paint.descent() - paint.ascent());
        // half of the height requested beyond the text size
        float heightOffset = (this.height - this.textSize) / 2.0f;
        float f2 = i4;
        // With baseline 100, ascent -28, descent 7, textSize 30, height 40, verticalPadding 2 and
        // radius 4, the correction is 30 - 35 = -5 and the offset 5, so top = 100 - 28 + 5 - 2 - 5
        // = 70 and bottom = 100 + 7 + 2 - 4 - 5 = 100; marginRight is only reserved space.
        canvas.drawRoundRect(new RectF(this.marginLeft + f, (((paint.ascent() + f2) - descent) - this.verticalPadding) - heightOffset, this.measuredWidth + f + (this.horizontalPadding * 2) + this.marginLeft, (((paint.descent() + f2) + this.verticalPadding) - this.radius) - heightOffset), this.radius, this.radius, paint);
        paint.setColor(this.textColor);
        // The text starts after marginLeft and horizontalPadding, moved left by a quarter of the
        // radius; in the example above its baseline lands at 100 + 2.5 - 5 - 2 = 95.5.
        canvas.drawText(charSequence, i, i2, (float) ((f - (this.radius * 0.25d)) + this.horizontalPadding + this.marginLeft), (float) (((f2 - (descent / 2.0f)) - heightOffset) - (this.radius * 0.5d)), paint);
    }
}
