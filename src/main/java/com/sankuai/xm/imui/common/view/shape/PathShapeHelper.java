/*
 * Clips a host view's drawn children to a pluggable shape. The host forwards layout changes, which
 * rebuild the shape from local bounds, and wraps child drawing between onPreDispatchDraw and
 * onPostDispatchDraw. Pre-draw fills the shape, then opens an offscreen layer whose SRC_ATOP paint
 * keeps child pixels only where the shape was painted. Post-draw composites that layer and draws
 * the border on top.
 */
package com.sankuai.xm.imui.common.view.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;

public class PathShapeHelper {

    public final RectF bounds = new RectF();
    public final Paint maskPaint;

    public final View targetView;

    public AbsShape mShape;


    static {
        Paladin.record(3413720855381672693L);
    }

    public PathShapeHelper(View targetView) {
        this.targetView = targetView;
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void setShape(@NonNull AbsShape shape) {
        mShape = shape;
    }

    public AbsShape getShape() {
        return mShape;
    }

    public void onLayoutChange(int left, int top, int right, int bottom) {
        // Bounds are local with origin zero; for example, left 10 and right 110 give a width of
        // 100.
        bounds.set(0, 0, right - left, bottom - top);
        if (mShape != null) {
            mShape.updateShape(bounds);
        }
    }


    public void onPreDispatchDraw(Canvas canvas) {
        if (mShape != null) {
            mShape.drawShape(canvas);
            // Children are drawn into this layer and clipped to the shape via SRC_ATOP.
            canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        }
    }

    public void onPostDispatchDraw(Canvas canvas) {
        if (mShape != null) {
            // Pops the layer saved in onPreDispatchDraw, so both calls must see the same non-null
            // shape.
            canvas.restore();
            mShape.drawBorder(canvas);
        }
    }
}
