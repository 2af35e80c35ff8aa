/*
 * Ends an expand height animation by clearing only the owner's animating flag, so the next toggle
 * click is accepted; the view keeps the height it was animated to.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ExpandEndListener extends AnimatorListenerAdapter {
    private final FoodLabelProgressView owner;

    public ExpandEndListener(FoodLabelProgressView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FoodLabelProgressView.setAnimating(owner, false);
    }
}
