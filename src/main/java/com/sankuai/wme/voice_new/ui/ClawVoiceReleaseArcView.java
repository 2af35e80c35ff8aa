/*
 * Draws the input-area background as the upper half of an oval. The oval is twice the view's
 * height, so only its top half falls inside the view. Its width is the larger of the view width
 * and 400dp, and it is centered horizontally. The selected state draws a vertical gradient fill
 * with a 1dp stroke, and the unselected state draws a flat color. Colors are resolved once in the
 * constructor, and setSelected redraws only when the state actually changes.
 */
package com.sankuai.wme.voice_new.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 语音输入区半圆弧背景
 */
public class ClawVoiceReleaseArcView extends View {

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();
    public final int selectedStartColor;
    public final int selectedEndColor;
    public final int selectedStrokeColor;
    public final int unselectedColor;

    /**
     * Despite its name, this acts as a minimum oval width in dp, because onDraw takes the maximum
     * of it and the view width.
     */
    public static final int MAX_WIDTH = 400;
    public static final int DEFAULT_STROKE_WIDTH = 1;

    public ClawVoiceReleaseArcView(Context context) {
        this(context, null);
    }

    public ClawVoiceReleaseArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClawVoiceReleaseArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedStartColor = ContextCompat.getColor(context, R.color.claw_voice_release_arc_bg_selected_start);
        selectedEndColor = ContextCompat.getColor(context, R.color.claw_voice_release_arc_bg_selected_end);
        selectedStrokeColor = ContextCompat.getColor(context, R.color.claw_voice_release_arc_stroke_selected);
        unselectedColor = ContextCompat.getColor(context, R.color.claw_voice_release_arc_bg_unselected);

        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Converted with the display density, e.g. 3px at density 3.
        strokePaint.setStrokeWidth(dpToPx(DEFAULT_STROKE_WIDTH));
        strokePaint.setColor(selectedStrokeColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Example: a 300px-wide view at density 2 gives an 800px oval with left at -250, so the
        // oval overflows both sides and its visible top edge is a flatter curve.
        float arcWidth = Math.max(width, dpToPx(MAX_WIDTH));
        float left = (width - arcWidth) / 2f;
        // The bottom is set at twice the height, so the oval's center lies on the view's bottom
        // edge.
        arcRect.set(left, 0, left + arcWidth, height * 2f);
        if (isSelected()) {
            // A new gradient is created on each selected draw, running from the start color at the
            // top to the end color at the bottom edge.
            fillPaint.setShader(new LinearGradient(
                0, 0,
                0, height,
                selectedStartColor,
                selectedEndColor,
                Shader.TileMode.CLAMP
            ));
            canvas.drawOval(arcRect, fillPaint);
            canvas.drawOval(arcRect, strokePaint);
        } else {
            // The shader must be cleared here, or a gradient left from a selected draw would
            // override the flat color.
            fillPaint.setShader(null);
            fillPaint.setColor(unselectedColor);
            canvas.drawOval(arcRect, fillPaint);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Returning early avoids an invalidate when the state is unchanged.
        if (isSelected() == selected) {
            return;
        }
        super.setSelected(selected);
        invalidate();
    }

    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
