/*
 * A RecyclerView whose only added behaviour is an optional height ceiling. Once setListViewHeight
 * receives a value of zero or more, every measure pass hands the superclass an AT_MOST spec of
 * that size in place of the parent's height spec. Until then, measuring is unchanged.
 */
package com.sankuai.meituan.retail.util.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxHightRecyclerView extends RecyclerView {

    /**
     * Static and shared by all instances. When PatchProxy.isSupport returns true for a method,
     * accessDispatch handles the call in place of the body below.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * In pixels. It starts at -1, so there is no limit until one is set; a negative value leaves
     * the parent's height spec in use.
     */
    private int listViewHeight = -1;

    /**
     * Read twice per onMeasure call, once for the test and once for the size.
     */
    private int getListViewHeight() {
        return listViewHeight;
    }

    /**
     * This does not request a layout, so a new value on a laid-out view applies at the next
     * measure pass. A value of 0 gives AT_MOST 0 and measures the list at no height. A negative
     * value restores the parent's spec.
     */
    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
    }

    /**
     * None of the constructors does any setup beyond the superclass and the PatchProxy check. The
     * AttributeSet versions serve XML inflation.
     */
    public MaxHightRecyclerView(Context context) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "769059371e6f1469cc2a16922695da54", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "769059371e6f1469cc2a16922695da54", new Class[]{Context.class}, Void.TYPE);
        }

    }

    public MaxHightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "36ccc8b9b8b36e37cc0123ca39516401", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "36ccc8b9b8b36e37cc0123ca39516401", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }

    }

    public MaxHightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "b65ecf25d6c8f302580afe57d61d3ccf", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "b65ecf25d6c8f302580afe57d61d3ccf", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }

    }


    // A non-negative listViewHeight caps the measured height.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec always passes through unchanged. Only the height spec is replaced, and
        // only for a listViewHeight of 0 or more.
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "01c33ee5cb841ca923e85b170081b2e5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "01c33ee5cb841ca923e85b170081b2e5", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Replaces the parent's height spec outright. A listViewHeight of 600 gives AT_MOST 600
        // whatever the parent offered; at the default -1, the parent's spec is used.
        super.onMeasure(widthMeasureSpec, getListViewHeight() >= 0 ?
                MeasureSpec.makeMeasureSpec(getListViewHeight(), MeasureSpec.AT_MOST) : heightMeasureSpec);
    }
}
