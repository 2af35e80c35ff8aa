/*
 * Clips a view's drawing to an AbsShape. On layout it rebuilds the shape for the new size. Before
 * children draw, it fills the shape and opens a layer; after they draw, it composites that layer
 * and strokes the border. A shape must be set, via setShape or the shape constructor, before
 * onLayoutChange.
 */
package com.sankuai.xm.chatkit.widget.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.NonNull;

public class PathShapeHelper {

    private AbsShape mShape;

    private RectF bounds;

    private Paint maskPaint;

    public PathShapeHelper() {
        bounds = new RectF();
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // SRC_ATOP keeps layer pixels only where the filled shape already lies.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public PathShapeHelper(@NonNull AbsShape shape) {
        this();
        mShape = shape;
    }

    public AbsShape getShape() {
        return mShape;
    }

    public void setShape(@NonNull AbsShape shape) {
        mShape = shape;
    }

    public void onLayoutChange(int left, int top, int right, int bottom) {
        bounds.set(0, 0, right - left, bottom - top);
        mShape.updateShape(bounds);
    }

    public void onPreDispatchDraw(Canvas canvas) {
        mShape.drawShape(canvas);
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
    }

    public void onPostDispatchDraw(Canvas canvas) {
        canvas.restore(); // 将layer内容按遮罩合成到已绘制的图形上
        mShape.drawBorder(canvas);
    }

}
