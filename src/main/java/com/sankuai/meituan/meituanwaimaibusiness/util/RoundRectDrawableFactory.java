/*
 * Builds a rounded-rectangle outline drawable. RoundRectShape gets outer and inner corner radii of
 * 10 dp and an inset of 1 dp on every side, and it is filled with the given color, so a 1 dp ring
 * is painted around a cut-out.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.DisplayUtil2;

public final class RoundRectDrawableFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8428257855216885835L);
    }
    private static ShapeDrawable createRoundRectDrawable(Context context, int color) {
        Object[] objArr = {context, new Integer(color)};
        ChangeQuickRedirect changeQuickRedirect = RoundRectDrawableFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2d9f530260979c0672600870ea7c2b14", 4611686018427387904L)) {
            return (ShapeDrawable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2d9f530260979c0672600870ea7c2b14");
        }
        // Each array holds eight values because RoundRectShape takes an x and a y radius for each
        // of the four corners; equal values give uniform corners. At a density where dpToPx
        // returns 2 px per dp, the radii are 20 px and the inset is 2 px.
        float f = DisplayUtil2.dpToPx(context, 10.0f);
        float[] fArr = {f, f, f, f, f, f, f, f};
        float[] fArr2 = {f, f, f, f, f, f, f, f};
        float f2 = DisplayUtil2.dpToPx(context, 1.0f);
        // The RectF is an inset, not coordinates: the inner cut-out starts 1 dp in from the left,
        // top, right and bottom edges.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(fArr, new RectF(f2, f2, f2, f2), fArr2));
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setStrokeWidth(5.0f);
        shapeDrawable.getPaint().setAntiAlias(true);
        return shapeDrawable;
    }
}
