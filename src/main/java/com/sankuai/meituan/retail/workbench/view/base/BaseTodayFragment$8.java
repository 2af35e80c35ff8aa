/*
 * Animator end listener for the fragment's width animation: once the animation finishes, it resets
 * the layout container's width so it no longer stays pinned to the last animated value.
 */
package com.sankuai.meituan.retail.workbench.view.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseTodayFragment$8 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseTodayFragment fragment;

    public BaseTodayFragment$8(BaseTodayFragment baseTodayFragment) {
        this.fragment = baseTodayFragment;
    }

    /**
     * Only the end callback is overridden; start, cancel and repeat keep the empty bodies
     * inherited from AnimatorListenerAdapter.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Object[] params = {animator};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "6bd4afa9e977c28e3d44fcf08d3c4b4c", 4611686018427387904L)) {
            // A patch reported by PatchProxy replaces the reset, and a container cleared by unbind
            // is left alone.
            PatchProxy.accessDispatch(params, this, redirect, false, "6bd4afa9e977c28e3d44fcf08d3c4b4c");
        } else if (this.fragment.mLayoutContainer != null) {
            // back to WRAP_CONTENT once the width animation is done
            this.fragment.mLayoutContainer.getLayoutParams().width = -2;
        }
    }
}
