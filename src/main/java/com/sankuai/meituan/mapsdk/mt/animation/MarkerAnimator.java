/*
 * Base for animators that change one marker property. The constructor copies duration, repeat
 * count, interpolator and repeat mode from the Animation and wires listeners that forward
 * lifecycle and update events to the animation's listener. On each update, the subclass's
 * applyValue first writes the animated value to the marker. Subclasses set their start and end
 * values after super() and before start.
 */
package com.sankuai.meituan.mapsdk.mt.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;

/**
 * 将{{@link Animation}}对象 属性 设置到 Animator 中
 * 将 Animator 动画的属性值 应用到 Marker中
 * 将系统Animator 监听回调 加到 Animation 监听回调中
 */
public abstract class MarkerAnimator extends ValueAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IMarker marker;
    public Animation animation;

    public MarkerAnimator(final IMarker marker, final Animation animation) {
        if (PatchProxy.isSupport(new Object[]{marker, animation}, this, changeQuickRedirect,
                false,
                "446d25739c897610935466b69d684851",
                6917529027641081856L)) {
            // When the patch hook takes over, the patched constructor runs instead and none of the
            // setup below happens here.
            PatchProxy.accessDispatch(new Object[]{marker, animation}, this,
                    changeQuickRedirect, false,
                    "446d25739c897610935466b69d684851");
            return;
        }
        this.marker = marker;
        this.animation = animation;
        setDuration(animation.getDuration());
        setRepeatCount(animation.getRepeatCount());
        setInterpolator(animation.getInterpolator());
        // Only RESTART maps to RESTART; every other mode becomes REVERSE.
        setRepeatMode(animation.getRepeatMode() == Animation.RepeatMode.RESTART ? RESTART : REVERSE);
        addListener(new AnimatorListenerAdapter() {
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

        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(final ValueAnimator a) {
                //更新marker的animated属性值
                applyValue(a);
                // The listener's update callback runs after applyValue, so it observes the marker
                // already updated for this frame.
                if (animation.getAnimationListener() != null) {
                    animation.getAnimationListener().onAnimationUpdate(a);
                }
            }
        });
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void cancel() {
        // Cancel acts only on a running animator. After cancelling, all update listeners are
        // removed, so if the same instance is started again, applyValue is no longer called and
        // the marker stays put.
        if (isRunning()) {
            super.cancel();
            super.removeAllUpdateListeners();
        }

    }

    /**
     * Called on every frame with this animator; implementations cast getAnimatedValue() to the
     * type they passed to setObjectValues.
     */
    public abstract void applyValue(ValueAnimator animator);
}
