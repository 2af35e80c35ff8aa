/*
 * Makes a RelativeLayout whose height is set to its own measured width, so its children are laid
 * out inside a square. onMeasure first resolves the width from the parent's spec, then rebuilds
 * both specs as EXACTLY that width before RelativeLayout does its own measuring. Each constructor
 * and onMeasure first let PatchProxy take over the call when it reports support for it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.pictures;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * 功能：实现宽长一致的layout
 */
public class SquareLayout extends RelativeLayout {
    /**
     * Shared by every instance; PatchProxy.isSupport is given this on each constructor and measure
     * call to decide whether the local body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SquareLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "681dbed68fb8f21d404b61fbbef35be8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "681dbed68fb8f21d404b61fbbef35be8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "fa1d5b13336225a7e32447c2172dd268", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "fa1d5b13336225a7e32447c2172dd268", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d6c5637231ffd36badacddef2ec50ef8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d6c5637231ffd36badacddef2ec50ef8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy reports support, the call goes through accessDispatch with the same two
        // specs and returns, so none of the square measuring below runs.
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "567286955f90886328798dc4cd19e13f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "567286955f90886328798dc4cd19e13f", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // getDefaultSize(0, spec) gives the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED, so an unbounded width ends up as a 0 by 0 square.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        getMeasuredHeight();
        // Height is copied from width, so the parent's height spec is ignored; for example, width
        // EXACTLY 300 with height AT_MOST 500 gives 300 and 300.
        int childHeightSize = childWidthSize;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, View.MeasureSpec.EXACTLY);
        // super.onMeasure has to run with the rewritten specs so that RelativeLayout measures its
        // children against the square and stores the final size, which replaces the provisional
        // dimension set above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
