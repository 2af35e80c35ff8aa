/*
 * Draws a single dashed vertical line down the horizontal center of the view. The constructor
 * reads the color, dash length and gap from attributes into a stroke Paint with a DashPathEffect.
 * onMeasure sets the stroke width to the measured width so the dashes fill the view from side to
 * side. onDraw rebuilds the path from the current size on every draw.
 */
package com.sankuai.wme.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * A vertical dotted line view.
 */

public class VerticalDottedLineView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8926253576683821875L);
    }

    public final Path dashPath;
    public final Paint dashPaint;

    public VerticalDottedLineView(Context context) {
        this(context, null);
    }

    public VerticalDottedLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalDottedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.verticalDashGap,
                R.attr.verticalDashWidth,
                R.attr.verticalDottedLineColor}, defStyleAttr, defStyleAttr);

        // Index 2 is the color, 0 the gap and 1 the dash length, matching the array order above;
        // the fallback of 4 for gap and length is in raw pixels.
        int color = typedArray.getColor(2, getResources().getColor(R.color.red));
        int dashGap = typedArray.getDimensionPixelSize(0, 4);
        int dashWidth = typedArray.getDimensionPixelSize(1, 4);

        typedArray.recycle();

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(color);
        // Intervals alternate on and off along the line: with a length of 4 and a gap of 4, each 8
        // px stretch is one 4 px dash followed by one 4 px space, starting with a dash at phase 0.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));

        dashPath = new Path();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The stroke width follows the measured width, so a 2 px wide view draws 2 px wide dashes
        // centered on the line.
        dashPaint.setStrokeWidth(getMeasuredWidth());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The path is reused across draws, so it is cleared first; otherwise segments from earlier
        // sizes would pile up.
        dashPath.reset();
        dashPath.moveTo(getWidth() / 2f, 0);
        dashPath.lineTo(getWidth() / 2f, getHeight());

        canvas.drawPath(dashPath, dashPaint);
    }
}
