/*
 * Base class for the marker animators. It turns an Animation's duration, repeat count,
 * interpolator and repeat mode into ValueAnimator settings and relays lifecycle events to the
 * Animation's listener. Subclasses set their start and end values and implement
 * applyAnimatedValue, which the update listener calls on every frame.
 */
package com.sankuai.meituan.mapsdk.api.model.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.core.interfaces.MarkerOverlay;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;

public abstract class MapAnimator extends ValueAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MarkerOverlay mapView;
    public Animation animation;

    public MapAnimator(MarkerOverlay markerView, Animation animation) {
        mapView = markerView;
        this.animation = animation;
        setDuration(animation.getDuration());
        setRepeatCount(animation.getRepeatCount());
        setInterpolator(animation.getInterpolator());
        // Only RESTART maps to RESTART; every other mode becomes REVERSE, so with repeat count 1 a
        // reversing animation plays forward, then back.
        setRepeatMode(animation.getRepeatMode() == Animation.RepeatMode.RESTART ? ValueAnimator.RESTART : ValueAnimator.REVERSE);

        addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationStart(Animator animator) {
                // The listener is looked up on each event rather than captured, so one set or
                // cleared after construction is still honoured.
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
        addUpdateListener(new AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator animator) {
                // The subclass writes the value to the overlay before the external listener sees
                // the frame.
                MapAnimator.this.applyAnimatedValue(animator);
                if (animation.getAnimationListener() != null) {
                    animation.getAnimationListener().onAnimationUpdate(animator);
                }

            }
        });
    }

    public abstract void applyAnimatedValue(ValueAnimator animation);

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void cancel() {
        // Cancelling an animator that is not running does nothing. After a real cancel the update
        // listener is removed, so applyAnimatedValue stops being called for this instance.
        if (isRunning()) {
            super.cancel();
            super.removeAllUpdateListeners();
        }
    }
}
