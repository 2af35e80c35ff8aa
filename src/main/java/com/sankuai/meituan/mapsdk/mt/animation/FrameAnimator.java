/*
 * Plays a frame animation on a pictorial by animating an integer index over the frame icon array
 * and setting the icon at that index on each update. Timing, repeat and interpolator come from the
 * FrameAnimation, and start, end, cancel and update events are forwarded to its listener when one
 * is set.
 */
package com.sankuai.meituan.mapsdk.mt.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.IPictorial;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.FrameAnimation;

/**
 * 将 {@link FrameAnimation} 设置到 Animator 扩展Api版本中
 * 将 Animator 动画的属性值 应用到 marker绑定的 BitmapDescriptor 中
 * 将系统Animator 监听回调 加到 Animation 监听回调中
 */
public final class FrameAnimator extends ValueAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4220073647477969443L);
    }

    public final IPictorial pictorial;
    public final FrameAnimation frameAnimation;
    /**
     * The icon array is fetched once here; its length sets the index range for the whole
     * animation.
     */
    public final BitmapDescriptor[] frameIcons;

    public FrameAnimator(final IPictorial pictorial, final FrameAnimation frameAnimation) {
        this.pictorial = pictorial;
        this.frameAnimation = frameAnimation;
        this.frameIcons = this.frameAnimation.getFrameIcons();

        setDuration(this.frameAnimation.getDuration());
        setRepeatCount(this.frameAnimation.getRepeatCount());
        setInterpolator(this.frameAnimation.getInterpolator());
        // Any repeat mode other than RESTART maps to REVERSE, which plays the frames backwards on
        // alternate repeats.
        setRepeatMode(this.frameAnimation.getRepeatMode() == Animation.RepeatMode.RESTART ? RESTART : REVERSE);
        // Animates an Integer index from 0 to length. Interpolated integers are truncated, and the
        // update clamps the index to length - 1, so each frame gets an equal share of the duration.
        setObjectValues(0, getIcons().length);

        addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(final Animator a) {
                if (getFrameAnimation().getAnimationListener() != null) {
                    getFrameAnimation().getAnimationListener().onAnimationStart();
                }
            }

            @Override
            public final void onAnimationEnd(final Animator a) {
                if (getFrameAnimation().getAnimationListener() != null) {
                    getFrameAnimation().getAnimationListener().onAnimationEnd();
                }
            }

            @Override
            public final void onAnimationCancel(final Animator a) {
                if (getFrameAnimation().getAnimationListener() != null) {
                    getFrameAnimation().getAnimationListener().onAnimationCancel(a);
                }
            }
        });

        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(final ValueAnimator animation) {
                // Example with 4 icons: fraction 0.6 gives (int) 2.4 = 2, and the final value 4 is
                // clamped to 3. The array needs at least one icon, since an empty one makes the
                // index -1.
                int value = Math.min((int) animation.getAnimatedValue(), getIcons().length - 1);
                // The icon is set before the listener's update callback, so the listener sees the
                // pictorial already showing the new frame.
                getPictorial().setIcon(getIcons()[value]);
                if (getFrameAnimation().getAnimationListener() != null) {
                    getFrameAnimation().getAnimationListener().onAnimationUpdate(animation);
                }
            }
        });
    }

    @Override
    public final void cancel() {
        // Cancel is ignored unless isRunning() is true, so the forwarded onAnimationCancel only
        // happens for an animation in progress.
        if (isRunning()) {
            super.cancel();
        }
    }

    private FrameAnimation getFrameAnimation() {
        return this.frameAnimation;
    }

    private BitmapDescriptor[] getIcons() {
        return this.frameIcons;
    }

    private IPictorial getPictorial() {
        return this.pictorial;
    }
}
