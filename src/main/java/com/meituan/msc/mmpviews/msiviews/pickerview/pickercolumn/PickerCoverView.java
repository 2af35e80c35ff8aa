/*
 * Draws one picker mask: a vertical linear gradient from startColor at the top to endColor at the
 * bottom, plus a hairline along the top or bottom edge, or no line. setColors and onSizeChanged
 * both rebuild the gradient through updateGradient. updateGradient stores the colours in fields,
 * so a later resize can rebuild the gradient at the new height. setLineType picks which edge, if
 * any, gets the line.
 */
package com.meituan.msc.mmpviews.msiviews.pickerview.pickercolumn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class PickerCoverView extends View {
    /**
     * Default line colour: black with alpha 0x4d.
     */
    public static final int DEFAULT_COLOR = 0x4d000000;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3677684784086609743L);
    }

    public Paint maskPaint;
    public Paint linePaint;
    public Rect bounds;
    /**
     * Spans y = 0 to the height it was built for, in pixels, so it must be rebuilt whenever the
     * height changes.
     */
    public Shader gradient;

    @ColorInt
    public int startColor, endColor;

    /**
     * Source-retained marker for ints that hold one of the LINE_TYPE_* values; it is dropped at
     * compile time.
     */
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LineType {

    }

    public static final int LINE_TYPE_TOP = 0;
    public static final int LINE_TYPE_BOTTOM = 1;
    public static final int LINE_TYPE_NONE = 2;

    /**
     * Starts at 0, which is LINE_TYPE_TOP, until setLineType is called.
     */
    @LineType
    public int lineType;

    public PickerCoverView(@NonNull Context context) {
        super(context);
        initPaints();
    }

    public PickerCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PickerCoverView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        maskPaint = new Paint();
        linePaint = new Paint();
        linePaint.setColor(DEFAULT_COLOR);

        // The same Rect is reused by each onDraw, so no Rect is allocated per frame.
        bounds = new Rect();
    }

    private void setLineColor(@ColorInt int color) {
        if (PatchProxy.isSupport(
            new Object[]{color}, this, changeQuickRedirect, false, "785d34ef782dcbd9526e2836378f44bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                new Object[]{color}, this, changeQuickRedirect, false, "785d34ef782dcbd9526e2836378f44bf");
            return;
        }
        if (linePaint != null) {
            linePaint.setColor(color);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilds the gradient with the stored colours at the new height. Colours set before
        // layout, when getHeight() was 0, therefore still span the final height.
        updateGradient(startColor, endColor, h);
        maskPaint.setShader(gradient);
    }

    private void updateGradient(
            @ColorInt int startColor,
            @ColorInt int endColor,
            int height
    ) {
        if (PatchProxy.isSupport(
            new Object[]{startColor, endColor, height}, this, changeQuickRedirect, false, "235e7e28012c63055909f48f753223d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                new Object[]{startColor, endColor, height}, this, changeQuickRedirect, false, "235e7e28012c63055909f48f753223d5");
            return;
        }
        this.startColor = startColor;
        this.endColor = endColor;
        // CLAMP repeats the end colours beyond the ends. With height 125, y = 0 is startColor and
        // y = 125 is endColor.
        gradient = new LinearGradient(
                0, 0,
                0, height,
                startColor, endColor,
                Shader.TileMode.CLAMP
        );
    }

    public final void setColors(
            @ColorInt int startColor,
            @ColorInt int endColor
    ) {
        if (PatchProxy.isSupport(
            new Object[]{startColor, endColor}, this, changeQuickRedirect, false, "997d527eb1775e40b26fe3b19c5cd00f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                new Object[]{startColor, endColor}, this, changeQuickRedirect, false, "997d527eb1775e40b26fe3b19c5cd00f");
            return;
        }
        // Before layout the current height is 0; onSizeChanged later rebuilds the gradient with
        // these colours.
        updateGradient(startColor, endColor, getHeight());
        maskPaint.setShader(gradient);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(bounds, maskPaint);
        // Any lineType other than TOP or BOTTOM, including LINE_TYPE_NONE, draws no line.
        if (lineType == LINE_TYPE_TOP) {
            canvas.drawLine(0, 0, getWidth(), 0, linePaint);
        } else if (lineType == LINE_TYPE_BOTTOM) {
            canvas.drawLine(0, getHeight(), getWidth(), getHeight(), linePaint);
        }
    }

    public void setLineType(@LineType int lineType) {
        if (PatchProxy.isSupport(
            new Object[]{lineType}, this, changeQuickRedirect, false, "a2daf194da54dd559c87f117598f348f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                new Object[]{lineType}, this, changeQuickRedirect, false, "a2daf194da54dd559c87f117598f348f");
            return;
        }
        // Invalidates so the next onDraw uses the new line side.
        this.lineType = lineType;
        invalidate();
    }
}
