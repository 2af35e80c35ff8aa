/*
 * Draws a white rounded card with two stacked drop shadows behind a LinearLayout's children.
 * initPaints runs from the constructor: it sets up two fill paints with different shadow blur and
 * offset, switches to a software layer and pads the children inward. onSizeChanged computes the
 * card rectangle inset by padding, and onDraw paints that rectangle once with each paint.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.ViewUtils2;

public class ShadowLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cornerRadius = ViewUtils2.dpToPx(10f);
    public int padding = ViewUtils2.dpToPx(10f);
    public int shadowRadius = ViewUtils2.dpToPx(3f);
    public int backgroundColor = Color.WHITE;
    public Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint secondaryPaint;
    public int width;
    public int height;
    public int left, top, right, bottom;

    static {
        Paladin.record(-6950136319459287765L);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        cornerRadius = ViewUtils2.dpToPx(10f);
        padding = ViewUtils2.dpToPx(10f);
        shadowRadius = ViewUtils2.dpToPx(3f);
        backgroundColor = Color.WHITE;
        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Center Shadow
        primaryPaint.setColor(backgroundColor);
        primaryPaint.setStyle(Paint.Style.FILL);
        // This shadow blurs by padding and drops 6dp below the card, in a faint translucent black.
        primaryPaint.setShadowLayer(padding, 0, ViewUtils2.dpToPx(6f), Color.parseColor("#1A000000"));

        // Ambient Shadow
        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setColor(backgroundColor);
        secondaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setShadowLayer(shadowRadius, 0, ViewUtils2.dpToPx(4f), Color.parseColor("#0A000000"));

        // Before API 28, hardware rendering draws shadow layers only for text, so without a
        // software layer the card shadows may not appear.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Top and bottom get 6dp more than the sides, the same amount as the larger shadow's
        // downward offset, so children stay clear of it.
        setPadding(padding, padding + ViewUtils2.dpToPx(6f), padding, padding + ViewUtils2.dpToPx(6f));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        left = padding;
        top = padding;
        right = width - padding;
        // Example: with padding 30 px and a 300 x 200 px view, the card spans x 30 to 270 and y 30
        // to 170.
        bottom = height - padding;
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF rect = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, primaryPaint);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, secondaryPaint);
    }
}
