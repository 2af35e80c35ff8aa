/*
 * Width-animation listener for the fragment's layout container: each animated frame's integer
 * value becomes the container's layout width, so the container grows or shrinks frame by frame
 * while the animator runs.
 */
package com.sankuai.meituan.retail.workbench.view.base;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseTodayFragment$7 implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseTodayFragment fragment;

    public BaseTodayFragment$7(BaseTodayFragment baseTodayFragment) {
        this.fragment = baseTodayFragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object[] params = {valueAnimator};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "6b401b63b763a983fdf79a13ad3de277", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "6b401b63b763a983fdf79a13ad3de277");
        } else if (this.fragment.mLayoutContainer != null) {
            // The animator must produce Integer values, or this cast throws; for example, a value
            // of 80 on a frame sets the width to 80 pixels.
            int intValue = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = this.fragment.mLayoutContainer.getLayoutParams();
            layoutParams.width = intValue;
            // Reassigning the params, rather than only editing the width field, asks the view to
            // lay itself out again at the new width.
            this.fragment.mLayoutContainer.setLayoutParams(layoutParams);
        }
    }
}
