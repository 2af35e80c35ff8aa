package com.meituan.android.uitool.base.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.meituan.android.uitool.utils.DisplayUtils;

/**
 * The paints the tool modes draw with: borderPaint for a view's outline, dashPaint for guide
 * lines across the screen and textPaint for distance lines and their labels, plus the screen
 * size the guide lines run across.
 */
public class BasePainter {
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int screenWidth = DisplayUtils.getScreenWidth();
    public int screenHeight = DisplayUtils.getScreenHeight();
    /** Outline of a highlighted area. */
    public Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Dashed guide lines. */
    public Paint dashLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Background of a distance label. */
    public Paint labelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Distance of a mark from the edge it measures. */
    public int gap = DisplayUtils.dpToPx(2);
    /** Distance of a size line from the side of the view it measures. */
    public int offset = DisplayUtils.dpToPx(4);

    public BasePainter() {
        borderPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(DisplayUtils.spToPx(10));
        areaPaint.setStyle(Paint.Style.STROKE);
        dashLinePaint.setStyle(Paint.Style.STROKE);
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        labelBackgroundPaint.setColor(Color.WHITE);
    }

    /** A distance line with gap-long cross bars, labelled with its length (see drawDistance). */
    public void drawLine(Canvas canvas, float startX, float startY, float endX, float endY) {
        drawDistance(canvas, startX, startY, endX, endY, gap);
    }

    /** A distance line with cross bars barLength pixels long, labelled with its length. */
    public void drawLine(Canvas canvas, float startX, float startY, float endX, float endY, int barLength) {
        drawDistance(canvas, startX, startY, endX, endY, barLength);
    }

    /**
     * A distance line from (startX, startY) to (endX, endY) with a short cross bar gap pixels long
     * at each end, labelled with its length in dp at its middle. Nothing is drawn for a zero length.
     */
    public void drawDistance(Canvas canvas, float startX, float startY, float endX, float endY, int gap) {
        float dx = endX - startX;
        float dy = endY - startY;
        float length = (float) Math.hypot(dx, dy);
        if (length == 0) {
            return;
        }
        canvas.drawLine(startX, startY, endX, endY, textPaint);
        if (dx == 0) {
            canvas.drawLine(startX - gap, startY, startX + gap, startY, textPaint);
            canvas.drawLine(endX - gap, endY, endX + gap, endY, textPaint);
        } else if (dy == 0) {
            canvas.drawLine(startX, startY - gap, startX, startY + gap, textPaint);
            canvas.drawLine(endX, endY - gap, endX, endY + gap, textPaint);
        }
        canvas.drawText(DisplayUtils.formatDp(length), (startX + endX) / 2 + gap, (startY + endY) / 2 - gap, textPaint);
    }
}
