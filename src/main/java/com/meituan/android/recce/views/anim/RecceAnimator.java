package com.meituan.android.recce.views.anim;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Stand-in written for RecceAnimImpl (not the original): runs the animation of one view and
 * reports it to a RecceAnimListener. The original parser that turns the animation data into
 * animators is absent, so config only keeps the data and the set stays empty (guess).
 */
public class RecceAnimator {

    public final View targetView;
    public AnimatorSet animatorSet = new AnimatorSet();
    public String animData;

    public RecceAnimator(View targetView) {
        this.targetView = targetView;
    }

    public void start(RecceAnimListener listener) {
        animatorSet.removeAllListeners();
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    public void cancel() {
        animatorSet.cancel();
    }

    public void reset() {
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animData = null;
    }

    public void config(String animData) {
        this.animData = animData;
    }
}
