package com.meituan.android.yoda.widget.tool;

import android.animation.Animator;
import android.view.View;

/**
 * The ripple of tappable rows: the touch feedback of {@link TouchAnimationHelper}, with the
 * setters answering this type so they chain.
 */
public class RippleHelper extends TouchAnimationHelper {

    public RippleHelper(View view) {
        super(view);
    }

    @Override
    public RippleHelper setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    @Override
    public RippleHelper setAlpha(float alpha) {
        super.setAlpha(alpha);
        return this;
    }

    @Override
    public RippleHelper setAnimatorListener(Animator.AnimatorListener listener) {
        super.setAnimatorListener(listener);
        return this;
    }
}
