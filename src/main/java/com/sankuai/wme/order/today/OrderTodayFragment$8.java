/*
 * Listener that, when the animator it is attached to ends, replaces the fixed pixel width on the
 * fragment's mLayoutContainer with a content-based width.
 */
package com.sankuai.wme.order.today;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class OrderTodayFragment$8 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderTodayFragment fragment;

    public OrderTodayFragment$8(OrderTodayFragment orderTodayFragment) {
        this.fragment = orderTodayFragment;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Robust hot-patch hook: hand the call to an installed patch if there is one
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "a60ed59bebba0359627e2f155f2cbe7c", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "a60ed59bebba0359627e2f155f2cbe7c", new Class[]{Animator.class}, Void.TYPE);
        } else if (this.fragment.mLayoutContainer != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container sizes itself to its
            // children. Unlike the update listeners, this changes the params in place without
            // setLayoutParams, so the new width takes effect on the next layout pass that
            // something else requests.
            this.fragment.mLayoutContainer.getLayoutParams().width = -2;
        }
    }
}
