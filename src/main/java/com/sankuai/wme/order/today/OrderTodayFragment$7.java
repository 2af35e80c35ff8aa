/*
 * Width-driving listener with the same logic as OrderTodayFragment$5, kept as a separate object:
 * each frame's integer becomes mLayoutContainer's width in pixels, followed by a new layout pass.
 */
package com.sankuai.wme.order.today;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class OrderTodayFragment$7 implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderTodayFragment fragment;

    public OrderTodayFragment$7(OrderTodayFragment orderTodayFragment) {
        this.fragment = orderTodayFragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Robust hot-patch hook: hand the call to an installed patch if there is one
        if (PatchProxy.isSupport(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "9f9be1a2fa60e1d546ca4ed823694ea8", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "9f9be1a2fa60e1d546ca4ed823694ea8", new Class[]{ValueAnimator.class}, Void.TYPE);
        } else if (this.fragment.mLayoutContainer != null) {
            // The animated values must be Integers; an animator built as ofInt(300, 0) would
            // narrow the container from 300 pixels down to 0 over its run.
            int intValue = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = this.fragment.mLayoutContainer.getLayoutParams();
            layoutParams.width = intValue;
            // Putting the params back triggers a layout pass; changing width without this call
            // would leave the old on-screen size.
            this.fragment.mLayoutContainer.setLayoutParams(layoutParams);
        }
    }
}
