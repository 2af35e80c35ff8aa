/*
 * A RelativeLayout that paints a filled, anti-aliased circle behind its children. The circle is
 * centered and sized to the shorter side, and its color is white by default; setColor changes it
 * and redraws.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 带圆形背景的ＲelativeLayout
 */

public class RetailCircleRelativeLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2440622050734620950L);
    }

    public Paint circlePaint = new Paint();

    public int circleColor = Color.parseColor("#FFFFFF");

    public RetailCircleRelativeLayout(Context context) {
        this(context, null);
    }

    public RetailCircleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailCircleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw unless this flag is cleared; without it the circle would never be
        // painted.
        setWillNotDraw(false);
    }

    /**
     * Restores the default white color and replaces the Paint with a new one.
     */
    private void resetCircle() {
        circlePaint = new Paint();
        circleColor = Color.parseColor("#FFFFFF");
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        // The radius is half the shorter side: a 200×120 layout gets a circle of radius 60
        // centered at (100, 60), touching the top and bottom edges.
        float radius = Math.min(width, height) / 2.0f;
        canvas.drawCircle(width / 2.0f, height / 2.0f, radius, circlePaint);
        // Children are drawn after onDraw, so they appear on top of the circle.
        super.onDraw(canvas);
    }

    public void setColor(int color) {
        this.circleColor = color;
        invalidate();

    }
}
