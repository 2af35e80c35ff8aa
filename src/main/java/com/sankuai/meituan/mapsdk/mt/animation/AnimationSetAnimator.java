/*
 * Runs several marker animations at once. The constructor turns each child of the AnimationSet
 * into its own animator through AnimatorFactory, which recurses for nested sets, and groups them
 * in one AnimatorSet that plays them together. start and cancel drive only that set, so the
 * ValueAnimator part inherited from MarkerAnimator is configured but never started by them.
 */
package com.sankuai.meituan.mapsdk.mt.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.AnimationSet;

import java.util.ArrayList;
import java.util.List;

public final class AnimationSetAnimator extends MarkerAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1028018148646873992L);
    }

    public final AnimatorSet animatorSet;

    public AnimationSetAnimator(final IMarker marker, final Animation animation) {
        super(marker, animation);
        List<Animator> animatorList = new ArrayList<>();
        // Each child animator keeps its own listeners, so a child Animation's listener still gets
        // its own callbacks alongside the set's.
        for (Animation a : ((AnimationSet) animation).getAnimationList()) {
            Animator animator = AnimatorFactory.create(marker, a);
            animatorList.add(animator);
        }
        animatorSet = new AnimatorSet();
        // AnimatorSet.setDuration overrides the duration of every child, so the children's own
        // durations are replaced by the set's.
        animatorSet.setDuration(animation.getDuration());
        animatorSet.playTogether(animatorList);
        // Forwards start, end and cancel of the whole set to the set's listener; update callbacks
        // are not forwarded from the set.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(final Animator a) {
                if (animation.getAnimationListener() != null) {
                    animation.getAnimationListener().onAnimationStart();
                }
            }

            @Override
            public final void onAnimationEnd(final Animator a) {
                if (animation.getAnimationListener() != null) {
                    animation.getAnimationListener().onAnimationEnd();
                }
            }

            @Override
            public final void onAnimationCancel(final Animator a) {
                if (animation.getAnimationListener() != null) {
                    animation.getAnimationListener().onAnimationCancel(a);
                }
            }
        });
    }

    @Override
    public final void applyValue(final ValueAnimator valueAnimator) {
        // 无用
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
