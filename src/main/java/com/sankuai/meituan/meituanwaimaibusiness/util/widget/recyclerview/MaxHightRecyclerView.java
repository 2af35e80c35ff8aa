/*
 * Lets a RecyclerView grow with its content up to a configurable pixel height and no further.
 * setListViewHeight stores the cap, and while it is zero or more, onMeasure swaps the parent's
 * height spec for an AT_MOST spec of that size; the width spec is passed through as received. No
 * adapter or visibility handling is added, and the default of -1 leaves measuring exactly as in
 * RecyclerView.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class MaxHightRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Defaults to -1, so until setListViewHeight is called there is no cap. A negative value
     * passes the parent's spec through unchanged.
     */
    private int listViewHeight = -1;

    /**
     * Only stores the value; the new cap applies on the next measure pass, since nothing here asks
     * for a new layout.
     */
    public void setListViewHeight(int i) {
        this.listViewHeight = i;
    }

    public MaxHightRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // When PatchProxy reports a replacement for this constructor, the call is handed to
        // accessDispatch.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "925e2c75896f90df00f27aec52829dfa", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "925e2c75896f90df00f27aec52829dfa", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /** Caps the height at listViewHeight when it is not negative. */
    @Override
    public void onMeasure(int i, int i2) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy reports a replacement for this method, the call goes to accessDispatch
        // and the measuring below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "f2ce9babf17fec6601ae1d8f616086e8", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "f2ce9babf17fec6601ae1d8f616086e8", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Example: a cap of 300 turns a parent's AT_MOST 800 into AT_MOST 300, so 8 rows of 50 px
        // are held to 300 and scroll, while 4 rows still measure 200.
        int makeMeasureSpec = this.listViewHeight >= 0 ? View.MeasureSpec.makeMeasureSpec(this.listViewHeight, View.MeasureSpec.AT_MOST) : i2;
        super.onMeasure(i, makeMeasureSpec);
    }

    public MaxHightRecyclerView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "b0c17dbc8c0211bb922c578a81003ab9", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "b0c17dbc8c0211bb922c578a81003ab9", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MaxHightRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "59b2c896d02434dff57a513f77822faa", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "59b2c896d02434dff57a513f77822faa", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }
}
