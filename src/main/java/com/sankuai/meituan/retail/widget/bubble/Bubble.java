package com.sankuai.meituan.retail.widget.bubble;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Rounded rectangle with an arrow on one side, filled with the bubble colour and optionally
 * outlined with the stroke colour. arrowPosition is the arrow's offset along its side.
 */
public final class Bubble extends Drawable {
    private final RectF rect;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path strokePath;
    private Paint strokePaint;

    public Bubble(RectF rect, float arrowWidth, float cornersRadius, float arrowHeight, float arrowPosition,
                  float strokeWidth, int strokeColor, int bubbleColor, ArrowDirection arrowDirection) {
        this.rect = rect;
        paint.setColor(bubbleColor);
        if (strokeWidth > 0) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(strokeColor);
            strokePath = new Path();
            buildPath(strokePath, rect, arrowWidth, cornersRadius, arrowHeight, arrowPosition, arrowDirection);
            // The fill sits inside the stroke, so the stroke shows as an outline of strokeWidth.
            RectF inner = new RectF(rect.left + strokeWidth, rect.top + strokeWidth,
                    rect.right - strokeWidth, rect.bottom - strokeWidth);
            buildPath(path, inner, arrowWidth, cornersRadius, arrowHeight, arrowPosition, arrowDirection);
        } else {
            buildPath(path, rect, arrowWidth, cornersRadius, arrowHeight, arrowPosition, arrowDirection);
        }
    }

    private static void buildPath(Path path, RectF r, float arrowWidth, float radius, float arrowHeight,
                                  float arrowPosition, ArrowDirection direction) {
        RectF body = new RectF(r);
        switch (direction) {
            case LEFT:
            case LEFT_CENTER:
                body.left += arrowWidth;
                break;
            case RIGHT:
            case RIGHT_CENTER:
                body.right -= arrowWidth;
                break;
            case TOP:
            case TOP_CENTER:
            case TOP_RIGHT:
                body.top += arrowHeight;
                break;
            default:
                body.bottom -= arrowHeight;
                break;
        }
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        Path arrow = new Path();
        switch (direction) {
            case LEFT:
            case LEFT_CENTER:
                arrow.moveTo(body.left, r.top + arrowPosition);
                arrow.lineTo(r.left, r.top + arrowPosition + arrowHeight / 2);
                arrow.lineTo(body.left, r.top + arrowPosition + arrowHeight);
                break;
            case RIGHT:
            case RIGHT_CENTER:
                arrow.moveTo(body.right, r.top + arrowPosition);
                arrow.lineTo(r.right, r.top + arrowPosition + arrowHeight / 2);
                arrow.lineTo(body.right, r.top + arrowPosition + arrowHeight);
                break;
            case TOP:
            case TOP_CENTER:
            case TOP_RIGHT:
                arrow.moveTo(r.left + arrowPosition, body.top);
                arrow.lineTo(r.left + arrowPosition + arrowWidth / 2, r.top);
                arrow.lineTo(r.left + arrowPosition + arrowWidth, body.top);
                break;
            default:
                arrow.moveTo(r.left + arrowPosition, body.bottom);
                arrow.lineTo(r.left + arrowPosition + arrowWidth / 2, r.bottom);
                arrow.lineTo(r.left + arrowPosition + arrowWidth, body.bottom);
                break;
        }
        arrow.close();
        path.addPath(arrow);
    }

    @Override
    public void draw(Canvas canvas) {
        if (strokePath != null) {
            canvas.drawPath(strokePath, strokePaint);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) rect.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) rect.height();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
