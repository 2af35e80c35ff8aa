/*
 * A record button: a FrameLayout that inflates an inner TextView and draws a progress ring around
 * it from currentDuration. The ring fills in normalColor relative to suggestDuration. Once
 * currentDuration passes suggestDuration, a second arc in timeoutColor starts again from the top
 * to show the overrun. The colors and ring width come from styled attributes, with resource values
 * as fallbacks. Callers set suggestDuration first, then push elapsed time through
 * setCurrentDuration, which redraws.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailCameraButton extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1579566861719292956L);
    }

    /**
     * Stroke width in pixels; onMeasure also uses it to set the space between the text and the
     * edge of the view.
     */
    public final int ringWidth;

    public final Paint progressPaint;

    @ColorInt
    public final int normalColor;
    @ColorInt
    public final int timeoutColor;

    /**
     * Elapsed time in the same unit as suggestDuration; only the ratio between the two affects
     * drawing.
     */
    public float currentDuration = 0f;

    public long maxDuration;

    public long suggestDuration;

    /**
     * The oval the arcs follow. The stroke is centered on its edge, so an inset of one ringWidth
     * leaves half a ring width of margin at the view's edge.
     */
    public final RectF progressBounds = new RectF();

    @NonNull
    public final TextView innerText;

    public boolean needShowProgress = true;

    public RetailCameraButton(@NonNull Context context) {
        this(context, null);
    }

    public RetailCameraButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailCameraButton(@NonNull Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context)
                .inflate(Paladin.trace(R.layout.retail_product_inner_button), this, true);
        innerText = (TextView) findViewById(R.id.inner_btn);
        // The order of this attribute array fixes the indexes read below: 0 is the normal color, 1
        // the ring width, 2 the timeout color. When attrs is null, each read falls back to the
        // resource default given with it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.retailNormalColor,
                        R.attr.retailRingWidth,
                        R.attr.retailTimeoutColor},
                defStyleAttr, defStyleAttr);
        normalColor = typedArray.getColor(0,
                getResources().getColor(R.color.retail_color_camera_btn_bg));
        timeoutColor = typedArray.getColor(2,
                getResources().getColor(R.color.retail_color_camera_delayed));
        ringWidth = typedArray.getDimensionPixelSize(1,
                getResources().getDimensionPixelSize(R.dimen.retailCameraButtonRingWidth));
        // Recycled only after all three values are read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(getResources()
                .getColor(R.color.retail_color_camera_btn_bg));
        progressPaint.setStrokeWidth(ringWidth);
        // ViewGroups skip onDraw by default; clearing this flag is what lets the ring be drawn.
        setWillNotDraw(false);
        setClickable(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size measured by super with the text size plus five ring widths. For
        // example, 100×40 text with ringWidth 4 gives a 120×60 view, and bounds (4, 4, 116, 56),
        // so the ring is an oval, not a circle.
        setMeasuredDimension(innerText.getMeasuredWidth() + ringWidth * 5,
                innerText.getMeasuredHeight() + ringWidth * 5);
        progressBounds.set(ringWidth,
                ringWidth,
                getMeasuredWidth() - ringWidth,
                getMeasuredHeight() - ringWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!needShowProgress) {
            return;
        }
        // Starts at -90°, which is twelve o'clock. The ratio uses float division, so a
        // currentDuration of 5000 with a suggestDuration of 10000 sweeps 180°; Math.min stops the
        // sweep at a full circle. suggestDuration needs to be above zero before progress is shown,
        // and a negative currentDuration skips this arc.
        if (currentDuration >= 0f) {
            progressPaint.setColor(normalColor);
            canvas.drawArc(progressBounds,
                    -90f,
                    Math.min(360f, currentDuration / suggestDuration * 360f),
                    false, progressPaint);
        }

        // Drawn over the full normal ring, from the top again. Example: current 12500 and suggest
        // 10000 give (2500 / 10000) × 360 = 90° in timeoutColor; the arc reaches a full circle
        // when current is twice the suggestion.
        if (currentDuration > suggestDuration) {
            progressPaint.setColor(timeoutColor);
            canvas.drawArc(progressBounds,
                    -90f,
                    Math.min((currentDuration - suggestDuration) / suggestDuration * 360f, 360f),
                    false, progressPaint);
        }
    }

    public void setSuggestDuration(long suggestDuration) {
        this.suggestDuration = suggestDuration;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setText(@StringRes int res) {
        innerText.setText(res);
    }

    /**
     * invalidate makes the new value appear on the next draw; setNeedShowProgress uses it the same
     * way to show or hide the ring.
     */
    public void setCurrentDuration(float currentDuration) {
        this.currentDuration = currentDuration;
        invalidate();
    }

    public void setNeedShowProgress(boolean needShowProgress) {
        this.needShowProgress = needShowProgress;
        invalidate();
    }
}
