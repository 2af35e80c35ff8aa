/*
 * Wraps an Android Drawable as a TransformShape so it can be positioned by the shared matrix and
 * painted onto a canvas. The constructor sizes the shape from the drawable's intrinsic width and
 * height. It fills the same label, matrix, corners, anchors, scratch corner array and path that
 * TransformShape.init fills. draw then paints the drawable inside that box after applying the
 * matrix. Width and height are read from the drawable each time they are requested, while the
 * corner geometry is fixed at construction.
 */
package com.sankuai.meituan.retail.health.view.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DrawableShape extends TransformShape {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Rect bounds;
    public Drawable drawable;

    static {
        Paladin.record(5333947809133726124L);
    }

    public DrawableShape(Drawable drawable2, String label) {
        this.drawable = drawable2;
        // Bounds are the unscaled box in shape space; a drawable with no intrinsic size reports
        // -1, and that value then also lands in bounds, corners and anchors.
        this.bounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        int width = drawable2.getIntrinsicWidth();
        int height = drawable2.getIntrinsicHeight();
        Object[] objArr = {new Integer(width), new Integer(height), label};
        ChangeQuickRedirect changeQuickRedirect2 = TransformShape.changeQuickRedirect;
        // When PatchProxy reports a redirect the call is handed off and label, matrix and geometry
        // stay unset, although drawable and bounds were already assigned above.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4dbafa658a9f2189d442992c392b08ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4dbafa658a9f2189d442992c392b08ca");
            return;
        }
        this.label = label;
        this.matrix = new Matrix();
        this.corners = new float[]{0.0f, 0.0f, (float) width, 0.0f, (float) width, (float) height, 0.0f, (float) height};
        this.anchors = new float[]{((float) width) / 2.0f, ((float) height) / 2.0f, 0.0f, (float) height};
        this.mappedCorners = new float[8];
        this.path = new Path();
    }

    @Override // com.sankuai.meituan.retail.health.view.widget.TransformShape
    public final void draw(@NonNull Canvas canvas) {
        // save and restore keep the shape's matrix from affecting whatever the canvas draws next.
        canvas.save();
        canvas.concat(this.matrix);
        // Bounds are reapplied on every draw, so the drawable always paints from 0,0 to its
        // intrinsic size before the matrix moves it.
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override // com.sankuai.meituan.retail.health.view.widget.TransformShape
    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override // com.sankuai.meituan.retail.health.view.widget.TransformShape
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }
}
