/*
 * Ends a collapse height animation by hiding the shrunken view and clearing the owner's animating
 * flag, so toggle clicks are accepted again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class CollapseEndListener extends AnimatorListenerAdapter {
    private final FoodLabelProgressView owner;
    private final TextView titleView;

    public CollapseEndListener(FoodLabelProgressView owner, TextView titleView) {
        this.owner = owner;
        this.titleView = titleView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The owner's click listener checks for GONE to decide that the next click should expand.
        titleView.setVisibility(View.GONE);
        FoodLabelProgressView.setAnimating(owner, false);
    }
}
