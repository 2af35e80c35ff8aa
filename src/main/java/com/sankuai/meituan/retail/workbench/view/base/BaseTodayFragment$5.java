/*
 * Animator update listener that drives the width of the fragment's layout container: on each frame
 * it copies the animator's current integer value into the container's layout params and reapplies
 * them, so the container resizes as the animation runs.
 */
package com.sankuai.meituan.retail.workbench.view.base;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseTodayFragment$5 implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseTodayFragment fragment;

    public BaseTodayFragment$5(BaseTodayFragment baseTodayFragment) {
        this.fragment = baseTodayFragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object[] params = {valueAnimator};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "4ad1041f2f3f5f86b6ad882b798db778", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "4ad1041f2f3f5f86b6ad882b798db778");
        } else if (this.fragment.mLayoutContainer != null) {
            // The cast assumes an int-valued animator; a frame value of 120 makes the container
            // 120 pixels wide. The null check above skips frames once unbind has cleared
            // mLayoutContainer.
            int intValue = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = this.fragment.mLayoutContainer.getLayoutParams();
            layoutParams.width = intValue;
            // The params are reapplied so that the new width leads to a fresh layout pass.
            this.fragment.mLayoutContainer.setLayoutParams(layoutParams);
        }
    }
}
