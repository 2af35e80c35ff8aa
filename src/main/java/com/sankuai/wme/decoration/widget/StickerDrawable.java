/*
 * A TransformableShape that paints a Drawable through the shape's matrix. The constructor builds
 * the untransformed geometry from the drawable's intrinsic size. draw then maps the drawable from
 * that local box onto the canvas, so moving, scaling or rotating the sticker is done by changing
 * matrix, not bounds.
 */
package com.sankuai.wme.decoration.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class StickerDrawable extends TransformableShape {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Drawable drawable;
    public Rect bounds;

    static {
        Paladin.record(114019248264787768L);
    }

    public StickerDrawable(Drawable drawable, String str) {
        this.drawable = drawable;
        this.bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        this.url = str;
        this.matrix = new Matrix();
        // For a 100 x 60 drawable the corners are (0,0), (100,0), (100,60) and (0,60). The pivots
        // are the centre (50,30) and the bottom-left corner (0,60).
        this.srcPoints = new float[]{0.0f, 0.0f, (float) intrinsicWidth, 0.0f, (float) intrinsicWidth, (float) intrinsicHeight, 0.0f, (float) intrinsicHeight};
        this.pivotPoints = new float[]{((float) intrinsicWidth) / 2.0f, ((float) intrinsicHeight) / 2.0f, 0.0f, (float) intrinsicHeight};
        this.dstPoints = new float[8];
        this.path = new Path();
    }

    @Override // com.sankuai.wme.decoration.widget.TransformableShape
    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override // com.sankuai.wme.decoration.widget.TransformableShape
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override // com.sankuai.wme.decoration.widget.TransformableShape
    public final void draw(@NonNull Canvas canvas) {
        // Saving and restoring around concat keeps the sticker's matrix from affecting whatever
        // the canvas draws next.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }
}
