/*
 * Draws a map scale bar: a distance label centred above a bracket-shaped line whose pixel length
 * matches that distance on screen. updateScale clamps the zoom level to 2–19, picks the matching
 * round distance from scaleSteps, builds the label in meters or kilometers, converts the distance
 * to pixels with metersPerPixel, stores both in fields and invalidates. onDraw reads those fields
 * and draws nothing until updateScale has set a label. Enabling or disabling the view shows or
 * hides it.
 */
package com.meituan.mtmap.mtsdk.core.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.mtmap.mtsdk.core.utils.DisplayUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ScaleControlView extends View {

    /**
     * Round distances in meters, one per zoom level: the index is the truncated zoom minus
     * minLevel, so these 18 entries cover levels 2 through 19.
     */
    private static final int[] scaleSteps = {
            1000000,
            500000,
            200000,
            100000,
            50000,
            30000,
            20000,
            10000,
            5000,
            2000,
            1000,
            500,
            200,
            100,
            50,
            25,
            10,
            5,
    };
    private static final int metersPerKilometer = 1000;

    private static final int minLevel = 2;

    private static final int maxLevel = 19;

    private Paint textPaint;

    private Paint linePaint;

    private int lineColor;

    private Path path;

    /**
     * Set only by updateScale; while null or empty, onDraw draws nothing.
     */
    private String scaleText;

    private double scaleLength;

    private static final float padding = DisplayUtils.dpToPx(1);
    private static final float barWidth = DisplayUtils.dpToPx(200);
    private static final float textSize = DisplayUtils.spToPx(11);
    private static final float barHeight = DisplayUtils.dpToPx(14.67f);
    private static final float strokeWidth = DisplayUtils.dpToPx(0.67f);
    private static final float tickHeight = DisplayUtils.dpToPx(2);

    public ScaleControlView(Context context) {
        super(context);
        initPaints();
    }

    public ScaleControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ScaleControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setVisibility(enabled ? VISIBLE : GONE);
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(textSize);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setStyle(Paint.Style.STROKE);
        lineColor = Color.BLACK;
        path = new Path();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and always takes a fixed size: the bar area plus one
        // padding on each side.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec((int) (padding * 2 + barWidth), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (padding * 2 + barHeight), MeasureSpec.EXACTLY));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(scaleText)) {
            return;
        }

        float textLength = textPaint.measureText(scaleText);
        // Offset that centres the label over the bar, e.g. a 50px bar and a 30px label give 10px;
        // it goes negative when the label is wider than the bar.
        float translate = ((float) scaleLength - textLength) / 2;
        // The baseline sits just above the tops of the end ticks.
        canvas.drawText(scaleText, padding + translate, barHeight - tickHeight - strokeWidth * 2, textPaint);

        // The path is a bracket: left tick down, base line across scaleLength pixels, right tick
        // up.
        path.reset();
        path.moveTo(padding, barHeight + padding - tickHeight);
        path.lineTo(padding, barHeight + padding);
        path.lineTo((float) scaleLength + padding, barHeight + padding);
        path.lineTo((float) scaleLength + padding, barHeight + padding - tickHeight);

        // The wide white rounded stroke goes first as an outline, so the thin lineColor stroke
        // drawn next lands on top of it.
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(strokeWidth * 3);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(path, linePaint);

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.SQUARE);
        canvas.drawPath(path, linePaint);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Redraws on becoming visible so the bar shows any scale set while it was hidden.
        if (visibility == VISIBLE) {
            invalidate();
        }
    }

    /**
     * 根据地图分辨率与地图缩放级别，更新比例尺的文字与长度
     *
     * @param metersPerPixel 地图分辨率（每像素对应的米数）
     * @param zoomLevel      地图缩放级别
     */
    public final void updateScale(double metersPerPixel, double zoomLevel) {
        // Clamping keeps the index computed below within the bounds of scaleSteps.
        double zoom = zoomLevel;
        if (zoom < minLevel) {
            zoom = minLevel;
        }

        if (zoom > maxLevel) {
            zoom = maxLevel;
        }

        // Truncation picks the step: zoom 15.7 gives 15 - 2 = 13, scaleSteps[13] = 100, so the
        // label is "100" plus the meter unit; with metersPerPixel 2, scaleLength becomes 50px.
        int localScaleStep = (int) zoom - minLevel;
        int scaleStep = scaleSteps[localScaleStep];
        // Steps of 1000 or more are shown in whole kilometers, e.g. 20000 becomes 20 plus the
        // kilometer unit.
        if (scaleStep < metersPerKilometer) {
            scaleText = scaleStep + getResources().getString(R.string.mtmapsdk_scale_unit_meter);
        } else {
            String kmUnit = getResources().getString(R.string.mtmapsdk_scale_unit_kilometer);
            scaleText = (scaleStep / metersPerKilometer) + kmUnit;
        }

        scaleLength = (double) scaleStep / metersPerPixel;
        invalidate();
    }
}
