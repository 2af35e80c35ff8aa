/*
 * Draws fill flags as two rulers in debug builds. Each column flag becomes a one-pixel vertical
 * bar along the top edge of bounds, and each row flag becomes a one-pixel horizontal bar down its
 * left edge. A flag of 1 is drawn green and any other value black. set supplies the arrays and
 * bounds and asks for a new layout, and the measured size reaches from the origin to bounds' right
 * and bottom.
 */
package com.meituan.android.fmp.utils.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * 填充率可视化控件
 */
public class FillRateView extends ViewGroup {

    /**
     * Length in pixels of every bar.
     */
    public static final int BAR_LENGTH = 10;
    public byte[] rowFlags;
    public byte[] columnFlags;
    public long fmpTime;
    public boolean ready;
    public Rect bounds;
    public Paint filledPaint = new Paint();
    public Paint emptyPaint = new Paint();

    public FillRateView(Context context) {
        super(context);
    }

    /**
     * Requesting layout makes onMeasure pick up the new bounds.
     */
    public void set(byte[] columnFlags, byte[] rowFlags, Rect bounds) {
        this.bounds = bounds;
        this.columnFlags = columnFlags;
        this.rowFlags = rowFlags;
        requestLayout();
    }

    public void setFmpTime(long milliseconds) {
        this.fmpTime = milliseconds;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without bounds the size from the superclass is kept.
        if (bounds == null) return;
        setMeasuredDimension(bounds.right, bounds.bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both arrays are set.
        if (rowFlags == null || columnFlags == null) return;

        filledPaint.setColor(getResources().getColor(android.R.color.holo_green_light));
        emptyPaint.setColor(getResources().getColor(android.R.color.black));

        // Example: left 20, top 50, columnFlags[3] == 1 draws green from (23,50) to (23,60).
        for (int i = 0; i < columnFlags.length; i++) {
            if (columnFlags[i] == 1) {
                canvas.drawLine(bounds.left + i, bounds.top, bounds.left + i, bounds.top + BAR_LENGTH, filledPaint);
            } else {
                canvas.drawLine(bounds.left + i, bounds.top, bounds.left + i, bounds.top + BAR_LENGTH, emptyPaint);
            }
        }

        for (int i = 0; i < rowFlags.length; i++) {
            if (rowFlags[i] == 1) {
                canvas.drawLine(bounds.left, bounds.top + i, bounds.left + BAR_LENGTH, bounds.top + i, filledPaint);
            } else {
                canvas.drawLine(bounds.left, bounds.top + i, bounds.left + BAR_LENGTH, bounds.top + i, emptyPaint);
            }
        }
    }
}
