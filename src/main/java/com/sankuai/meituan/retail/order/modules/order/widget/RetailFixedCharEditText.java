/*
 * An EditText that paints a fixed prefix string at its left edge, ahead of the typed text.
 * setFixedText stores the prefix and its color, shifts the left padding by the prefix width so
 * typed text starts after it, and requests a redraw. onDraw then paints the prefix over the normal
 * text, using the same paint the text uses.
 */
package com.sankuai.meituan.retail.order.modules.order.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailFixedCharEditText extends AppCompatEditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view's own text paint, also used to measure the prefix, so the added padding matches the
     * drawn width.
     */
    public Paint paint = getPaint();
    public String fixedText;
    public int fixedColor;
    private int fixedTextWidth;

    public RetailFixedCharEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static {
        com.meituan.android.paladin.Paladin.record(3954925849351050403L);
    }

    public void setFixedText(String fixedText, int resColor) {
        Object[] objArr = {fixedText, new Integer(resColor)};
        ChangeQuickRedirect changeQuickRedirect = RetailFixedCharEditText.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "088ec6bd5358b3a806d11c7db7b7b692", 4611686018427387904L)) {
            if (fixedText != null) {
                this.fixedText = fixedText;
            }
            // A null text or a 0 resource id keeps the earlier value. fixedColor stays 0, fully
            // transparent, until a color resource is given.
            if (resColor != 0) {
                this.fixedColor = getResources().getColor(resColor);
            }
            // Replaces the previously added prefix width in the left padding: padding 10 and a
            // 14px prefix give 24, a second call still gives 24.
            int width = this.fixedText == null ? 0 : (int) this.paint.measureText(this.fixedText);
            setPadding(width + getPaddingLeft() - this.fixedTextWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
            this.fixedTextWidth = width;
            invalidate();
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "088ec6bd5358b3a806d11c7db7b7b692");
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint textPaint = this.paint;
        super.onDraw(canvas);
        this.paint = textPaint;
        if (!TextUtils.isEmpty(this.fixedText)) {
            this.paint.setColor(this.fixedColor);
            // Drawn at x = 5 with a baseline of half the spare height plus four fifths of the text
            // size: a height of 100 and a text size of 40 give 30 + 32 = 62.
            canvas.drawText(this.fixedText, 5.0f, ((this.getMeasuredHeight()  - getTextSize())) / 2f + 4.0f * getTextSize() / 5.0f, this.paint);
        }

    }
}
