/*
 * Holds the paints and sizes used to draw relative positions and adds the containment measurement.
 * The constructor sets borderPaint to a one-pixel stroke in the theme color and dashPaint to a
 * dashed line. RelativeBehavior reads these paints, context and gapSize directly while drawing.
 * drawDistance(Canvas, Rect, Rect) draws four measurements from the inner rectangle's edges to the
 * outer one's, and does nothing when the second rectangle is not fully inside the first.
 */
package com.meituan.android.uitool.biz.relative.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.base.painter.BasePainter;
import com.meituan.android.uitool.helper.mode.ViewNode2;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.ResourceUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 只用于绘制相对位置
 */
public final class RelativePainter extends BasePainter {

    static {
        Paladin.record(2503098976557850293L);
    }

    /**
     * Used to resolve colors each time a border is drawn.
     */
    public Context context;
    /**
     * Converted from dp to pixels once, at construction, and passed to every gap measurement drawn
     * for this tool.
     */
    public int gapSize = DisplayUtils.dpToPx(2f);

    public RelativePainter(Context context) {
        this.context = context;
        borderPaint.setColor(context.getResources().getColor(R.color.pxe_theme_color));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1F);
        // Dash pattern: 4dp drawn, then 8dp skipped, starting at phase 0.
        int interval = DisplayUtils.dpToPx(4);
        int segmentInterval = DisplayUtils.dpToPx(8);
        dashPaint.setColor(ResourceUtils.getResources2().getColor(R.color.pxe_7BBCFF));
        dashPaint.setPathEffect(new DashPathEffect(new float[]{interval, segmentInterval}, 0));
    }


    private void drawBorder(Canvas canvas, @NonNull ViewNode2 node) {
        Rect r = node.screenBounds;
        //沿节点四边绘制贯穿屏幕的网格线
        canvas.drawLine(0, r.top, screenWidth, r.top, dashPaint);
        canvas.drawLine(0, r.bottom, screenWidth, r.bottom, dashPaint);
        canvas.drawLine(r.left, 0, r.left, screenHeight, dashPaint);
        canvas.drawLine(r.right, 0, r.right, screenHeight, dashPaint);

        borderPaint.setColor(context.getResources().getColor(R.color.pxe_007EFF));
        canvas.drawRect(r, borderPaint);
    }

    private void fillNode(Canvas canvas, @NonNull ViewNode2 node) {
        Rect r = node.screenBounds;
        borderPaint.setColor(context.getResources().getColor(R.color.pxe_theme_color));
        canvas.drawRect(r, borderPaint);
    }

    /**
     * 绘制目标区域内距离第二个节点的距离  当且仅当larger包含smaller
     */
    public final void drawDistance(Canvas canvas, Rect larger, Rect smaller) {
        // Bounds are inclusive, so shared edges and identical rectangles still count as contained
        // and give zero-length measurements.
        if (smaller.left >= larger.left && smaller.right <= larger.right && smaller.top >= larger.top && smaller.bottom <= larger.bottom) {
            //水平
            int centerHorizontaly = smaller.top + smaller.height() / 2;
            // Left and right insets, from the inner rectangle's edges out to the outer one's.
            drawDistance(canvas, smaller.left, centerHorizontaly, larger.left, centerHorizontaly, gapSize);
            drawDistance(canvas, smaller.right, centerHorizontaly, larger.right, centerHorizontaly, gapSize);
            //垂直
            int centerVerticaly = smaller.left + smaller.width() / 2;
            // Both vertical measurements run along the inner rectangle's center column, from its
            // top and bottom edges out to the outer ones.
            drawDistance(canvas, centerVerticaly, smaller.top, centerVerticaly, larger.top, gapSize);
            drawDistance(canvas, centerVerticaly, smaller.bottom, centerVerticaly, larger.bottom, gapSize);
        }
    }
}
