/*
 * Runs several marker animations at once. The constructor builds one child animator per entry of
 * an AnimationSet through AnimatorFactory and plays them together in an AnimatorSet. start and
 * cancel go to that set rather than to the inherited ValueAnimator. The set's listener reports
 * start, end and cancel to the group's own listener, while each child still reports to its own.
 */
package com.sankuai.meituan.mapsdk.api.model.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.core.interfaces.MarkerOverlay;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.AnimationSet;

import java.util.ArrayList;
import java.util.List;

public final class GroupAnimator extends MapAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the children; it is created once in the constructor and reused by every start and
     * cancel.
     */
    public AnimatorSet animatorSet;

    static {
        Paladin.record(-5291403507999547322L);
    }

    public GroupAnimator(MarkerOverlay markerView, Animation animation) {
        super(markerView, animation);
        List<Animator> animators = new ArrayList<>();
        for (Animation ani : ((AnimationSet) animation).getAnimationList()) {
            animators.add(AnimatorFactory.create(markerView, ani));
        }
        animatorSet = new AnimatorSet();
        // The set's duration replaces each child's own duration so the children stay aligned;
        // their repeat settings still come from their own Animation.
        animatorSet.setDuration(animation.getDuration());
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationStart(Animator animator) {
                if (animation.getAnimationListener() != null) {
                    animation.getAnimationListener().onAnimationStart();
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                if (animation.getAnimationListener() != null) {
                    animation.getAnimationListener().onAnimationEnd();
                }
            }

            @Override
            public final void onAnimationCancel(Animator animator) {
                if (animation.getAnimationListener() != null) {
                    animation.getAnimationListener().onAnimationCancel(animator);
                }
            }
        });
    }

    @Override
    public final void applyAnimatedValue(ValueAnimator animation) {
    }

    @Override
    public final void start() {
        animatorSet.start();
    }

    @Override
    public final void cancel() {
        animatorSet.cancel();
    }
}
