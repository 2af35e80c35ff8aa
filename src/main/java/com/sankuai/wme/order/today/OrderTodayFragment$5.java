/*
 * Animation update listener that sets the width of the fragment's mLayoutContainer from a
 * ValueAnimator, writing each animated integer as the container's width in pixels and reapplying
 * the layout params so the view is laid out again.
 */
package com.sankuai.wme.order.today;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class OrderTodayFragment$5 implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderTodayFragment fragment;

    public OrderTodayFragment$5(OrderTodayFragment orderTodayFragment) {
        this.fragment = orderTodayFragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Robust hot-patch hook: hand the call to an installed patch if there is one
        if (PatchProxy.isSupport(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "7b55dc42f041d4d6d289799a0067d79f", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "7b55dc42f041d4d6d289799a0067d79f", new Class[]{ValueAnimator.class}, Void.TYPE);
        } else if (this.fragment.mLayoutContainer != null) {
            // The cast requires an animator over int values, such as ValueAnimator.ofInt(0, 300);
            // each frame then widens the container step by step from 0 to 300 pixels, while float
            // values would throw ClassCastException here.
            int intValue = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = this.fragment.mLayoutContainer.getLayoutParams();
            layoutParams.width = intValue;
            // Changing width on the params object does not request a layout by itself;
            // setLayoutParams does, so the params are set back on every frame.
            this.fragment.mLayoutContainer.setLayoutParams(layoutParams);
        }
    }
}
