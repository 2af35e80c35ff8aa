/*
 * Sticker shape that renders a Drawable at its intrinsic size, drawn through the inherited matrix
 * so that moving or scaling the shape moves the image with it.
 */
package com.sankuai.meituan.retail.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @description 由{@link Drawable}生成的图片贴纸
 */
public final class DrawableShape extends BaseShape {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6739518774222874010L);
    }

    // 图片内容
    public Drawable drawable;
    public Rect bounds;

    public DrawableShape(Drawable drawable, String name) {
        Object[] objArr = {drawable, name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9edfb3015786f801a32ded8b8e41e47", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9edfb3015786f801a32ded8b8e41e47");
            return;
        }
        this.drawable = drawable;
        // Bounds and corners both come from the intrinsic size, so the drawable must report a
        // positive width and height for the shape to have any area.
        this.bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        init(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), name);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        // The save and restore around concat keep the shape's matrix from carrying over to
        // anything drawn on the canvas afterwards.
        canvas.save();
        canvas.concat(matrix);
        // Bounds are applied on every draw so the image fills (0,0)-(width,height) in the shape's
        // own coordinates, which matches corners.
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

}
