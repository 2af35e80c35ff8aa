/*
 * Pairs an EHModalFragment with an Animation and, when run, passes both to
 * EHModalFragment.applyAnimation, so applying the animation can be deferred to whatever code later
 * runs this Runnable.
 */
package com.sankuai.eh.component.web.modal;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;

public final class FragmentAnimationRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EHModalFragment fragment;
    public final Animation animation;

    private FragmentAnimationRunnable(EHModalFragment eHModalFragment, Animation animation) {
        this.fragment = eHModalFragment;
        this.animation = animation;
    }

    /**
     * Both arguments are stored as given and passed on unchanged when run executes.
     */
    public static Runnable create(EHModalFragment eHModalFragment, Animation animation) {
        return new FragmentAnimationRunnable(eHModalFragment, animation);
    }

    @Override // java.lang.Runnable
    public final void run() {
        EHModalFragment.applyAnimation(this.fragment, this.animation);
    }
}
