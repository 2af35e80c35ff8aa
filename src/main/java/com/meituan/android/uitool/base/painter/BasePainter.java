package com.meituan.android.uitool.base.painter;

import android.graphics.Canvas;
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

    public BasePainter() {
        borderPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(DisplayUtils.spToPx(10));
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
