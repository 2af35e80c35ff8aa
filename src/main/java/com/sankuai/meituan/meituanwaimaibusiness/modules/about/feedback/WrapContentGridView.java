/*
 * A GridView whose wrap_content height is measured against a very large AT_MOST bound, so the grid
 * takes the height of all its rows. The three constructors only forward to GridView's
 * constructors; all of the custom behaviour is in onMeasure.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WrapContentGridView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The patch check runs after super and has no code after it, so a patch cannot skip GridView's
     * own setup.
     */
    public WrapContentGridView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b7447b28aedcb795b25adef97d920341", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b7447b28aedcb795b25adef97d920341", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public WrapContentGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f6b5c2617d0b7a5099879062b53423f2", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f6b5c2617d0b7a5099879062b53423f2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public WrapContentGridView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "2658b0fcab0d3bb760671e77eeedbd1f", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "2658b0fcab0d3bb760671e77eeedbd1f", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Integer.MAX_VALUE >> 2 is 536870911, which fits
     * in the 30 size bits of a measure spec; a larger value would not fit the size field. A fixed
     * or match_parent height passes the parent's spec i2 through unchanged, and the width spec i
     * is never altered. getLayoutParams() is read directly, so the view must have layout params
     * before it is measured.
     */
    @Override
    public void onMeasure(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "7682ea527dce16ef49e8111fb4fff60b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "7682ea527dce16ef49e8111fb4fff60b", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With wrap_content height, measure against the largest AT_MOST size so every row is laid out
        super.onMeasure(i, getLayoutParams().height == -2 ? View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST) : i2);
    }
}
