/*
 * Layout that keeps a fixed 4:3 width-to-height ratio: onMeasure takes the width from the parent's
 * width spec and measures the RelativeLayout and its children with an exact height of three
 * quarters of that width. The incoming height spec only feeds the temporary measured size and is
 * ignored after that. The three constructors only chain to RelativeLayout behind the same
 * PatchProxy guard used across these classes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.pictures;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PictureLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PictureLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "53246a47953221ccf8afd74eed17ed7c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "53246a47953221ccf8afd74eed17ed7c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PictureLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "b272bec0fee4d06e3c3d7ea5070632fd", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "b272bec0fee4d06e3c3d7ea5070632fd", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public PictureLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1e1eea9b45634d4ec8b3e7920082b90e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "1e1eea9b45634d4ec8b3e7920082b90e", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override // android.widget.RelativeLayout, android.view.View
    public void onMeasure(int i, int i2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "42e4cc3ffa325aa7bf2063068e018120", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "42e4cc3ffa325aa7bf2063068e018120", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        setMeasuredDimension(getDefaultSize(0, i), getDefaultSize(0, i2));
        int measuredWidth = getMeasuredWidth();
        // Integer division happens before the multiply, so remainders are dropped: width 1080
        // gives 270 times 3, height 810, and width 1083 also gives 810.
        getMeasuredHeight();
        // height is fixed to three quarters of the width (4:3)
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((measuredWidth / 4) * 3, View.MeasureSpec.EXACTLY));
    }
}
