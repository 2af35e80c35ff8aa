/*
 * Builds and draws a chat-bubble outline: a rounded rectangle inset on the right by ARCLEN1, with
 * a small pointer that reaches the right edge at offsetY and can be mirrored to the left.
 * updateShape turns the current fields into mPath, drawShape fills that path and drawBorder
 * strokes it. Because of this, applyStyle and inverseOrientation only take effect at the next
 * updateShape.
 */
package com.sankuai.xm.chatkit.widget.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class MessageShape extends AbsShape {
    /**
     * 三角默认offset
     */
    public static final float TRIY = 40;
    /**
     * 默认圆弧半径，也是三角的高度
     */
    public static final float ARCLEN2 = 17;
    /**
     * 三角的宽度
     */
    public static final float ARCLEN1 = ARCLEN2 - 3;
    // 圆弧半径
    public float cornerRadius = ARCLEN2;
    /**
     * 三角offset
     */
    public int offsetY = (int) TRIY;
    /**
     * 水平镜像
     */
    public boolean verticalInverse = false;

    public Paint zonePaint;
    public Paint borderPaint;

    public Path mPath;

    public MessageShape() {
        mPath = new Path();
        zonePaint = new Paint();
        zonePaint.setAntiAlias(true);
        zonePaint.setColor(Color.WHITE);
        zonePaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(0xAA888888);
        borderPaint.setStrokeWidth(1);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void applyStyle(ShapeStyle ss) {
        cornerRadius = ss.cornerRadius;

        borderPaint.setColor(ss.borderColor);
        borderPaint.setStrokeWidth(ss.borderWidth);
        offsetY = ss.offsetY;
    }

    public void inverseOrientation(boolean inverse) {
        verticalInverse = inverse;
    }

    @Override
    public void drawShape(Canvas canvas) {
        canvas.drawPath(mPath, zonePaint);
    }

    @Override
    public void drawBorder(Canvas canvas) {
        canvas.drawPath(mPath, borderPaint);
    }

    @Override
    public void updateShape(RectF bounds) {
        mPath.reset();

        final float width = bounds.width();
        final float height = bounds.height();

        // Coordinates are local from (0,0), and only the bounds' width and height are used.
        mPath.moveTo(0, cornerRadius);

        mPath.arcTo(new RectF(0, 0, cornerRadius * 2, cornerRadius * 2), 180, 90);
        if (0 == offsetY) { // 三角贴顶时右上角不画圆角
            mPath.lineTo(width - ARCLEN1, 0);
            // The oval here has zero size, so the path stays on the corner point and the corner is
            // square.
            mPath.arcTo(new RectF(width - ARCLEN1, 0, width - ARCLEN1, 0), -90, 90);
        } else {
            mPath.lineTo(width - cornerRadius - ARCLEN1, 0);
            mPath.arcTo(new RectF(width - cornerRadius * 2 - ARCLEN1, 0, width - ARCLEN1, cornerRadius * 2), -90, 90);
        }
        // Pointer example with width 200, ARCLEN1 14 and offsetY 40: the path runs down the body
        // edge x=186 to y=40, out to the tip at x=200, down 1 to y=41, then back to x=186 at y=57
        // (offsetY+ARCLEN2).
        mPath.lineTo(width - ARCLEN1, offsetY);
        mPath.lineTo(width, offsetY);
        mPath.lineTo(width, offsetY + 1);
        mPath.lineTo(width - ARCLEN1, offsetY + ARCLEN2);
        mPath.lineTo(width - ARCLEN1, height - cornerRadius);
        mPath.arcTo(new RectF(width - cornerRadius * 2 - ARCLEN1, height - cornerRadius * 2, width - ARCLEN1, height), 0, 90);
        mPath.lineTo(cornerRadius, height);
        mPath.arcTo(new RectF(0, height - cornerRadius * 2, cornerRadius * 2, height), 90, 90);
        mPath.close();

        // Mirrors the path across x=width/2 so the pointer sits on the left, e.g. the tip at x=200
        // moves to x=0.
        if (verticalInverse) {
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1, width / 2, 0);
            mPath.transform(matrix);
        }
    }

    /**
     * Style values copied by applyStyle; its defaults give square corners and a transparent
     * border.
     */
    public static class ShapeStyle {
        public float borderWidth = 0;
        public int borderColor = Color.TRANSPARENT;
        public float cornerRadius = 0;
        public int offsetY = (int) TRIY;
    }
}
