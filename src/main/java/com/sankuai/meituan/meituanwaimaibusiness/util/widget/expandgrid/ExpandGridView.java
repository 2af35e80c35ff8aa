/*
 * Makes a GridView report the full height of all its rows instead of fitting the height the parent
 * offers; only onMeasure changes, and the three constructors just pass through to GridView.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.expandgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class ExpandGridView extends GridView {
    public static ChangeQuickRedirect patchRedirect;

    public ExpandGridView(Context context) {
        super(context);
        // super always runs first; the PatchProxy check after it only decides whether a dispatched
        // handler also runs, since the constructor has no body of its own.
        if (PatchProxy.isSupport(new Object[] { context }, this, patchRedirect, false, "d375d3b053d962694278de7f2936fa5f", 4611686018427387904L, new Class[] { Context.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context }, this, patchRedirect, false, "d375d3b053d962694278de7f2936fa5f", new Class[] { Context.class }, Void.TYPE);
        }
    }

    public ExpandGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[] { context, attributeSet }, this, patchRedirect, false, "afe2f13d0f931ccc3f63354965deace5", 4611686018427387904L, new Class[] { Context.class, AttributeSet.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, attributeSet }, this, patchRedirect, false, "afe2f13d0f931ccc3f63354965deace5", new Class[] { Context.class, AttributeSet.class }, Void.TYPE);
        }
    }

    public ExpandGridView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[] { context, attributeSet, new Integer(defStyleAttr) }, this, patchRedirect, false, "b09c913cc369925ba553072c38ada9f6", 4611686018427387904L, new Class[] { Context.class, AttributeSet.class, Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, attributeSet, new Integer(defStyleAttr) }, this, patchRedirect, false, "b09c913cc369925ba553072c38ada9f6", new Class[] { Context.class, AttributeSet.class, Integer.TYPE }, Void.TYPE);
        }
    }

    /**
     * The incoming heightMeasureSpec is discarded and replaced by AT_MOST with Integer.MAX_VALUE
     * >> 2 (536870911), a size that fits in a measure spec's size bits; under AT_MOST GridView
     * measures every row, so the result is the content height, while the width spec passes through
     * unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy.isSupport reports a handler for this method, accessDispatch runs it and
        // the return skips GridView's own measuring entirely.
        if (PatchProxy.isSupport(new Object[] { new Integer(widthMeasureSpec), new Integer(heightMeasureSpec) }, this, patchRedirect, false, "0c0d2d577b0401df3ebb271c2c9e7756", 4611686018427387904L, new Class[] { Integer.TYPE, Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(widthMeasureSpec), new Integer(heightMeasureSpec) }, this, patchRedirect, false, "0c0d2d577b0401df3ebb271c2c9e7756", new Class[] { Integer.TYPE, Integer.TYPE }, Void.TYPE);
            return;
        }
        // Measure with the largest AT_MOST height so that all rows are shown
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
