/*
 * Animates a view's height between 0 and its natural height to expand or collapse it, using a
 * custom Animation that rewrites the layout height on every frame and requests a new layout.
 * expand measures the view itself before it starts, while collapse reads whatever measured height
 * the view already holds. Both set the duration to the height in dp, so the speed is 1dp per
 * millisecond. Each method first asks PatchProxy.isSupport and, when it returns true, hands the
 * call to PatchProxy.accessDispatch and skips its own body.
 */
package com.meituan.epassport.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 展开或收起动画工具类
 */
public class AnimationUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AnimationUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6762f6bb44600e995684b5854b9cc002", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6762f6bb44600e995684b5854b9cc002", new Class[0], Void.TYPE);
        }
    }

    public static void expand(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "ffe48c21690e9745f2e737463a5ba791", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "ffe48c21690e9745f2e737463a5ba791", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // UNSPECIFIED in both directions lets the view report its full content height, ignoring
        // parent limits.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // The height is set to 1 before the view becomes VISIBLE, so the first layout does not
        // show it at full size.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation animation = new Animation() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void applyTransformation(float interpolatedTime, Transformation t) {
                if (PatchProxy.isSupport(new Object[]{new Float(interpolatedTime), t}, this, changeQuickRedirect, false, "ffb5e8ba17bb2ead5bf86cf75f018e5e", 4611686018427387904L, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Float(interpolatedTime), t}, this, changeQuickRedirect, false, "ffb5e8ba17bb2ead5bf86cf75f018e5e", new Class[]{Float.TYPE, Transformation.class}, Void.TYPE);
                    return;
                }
                // The exact targetHeight is used on the last frame because the cast truncates. For
                // example, targetHeight 301 at time 0.5 gives 150.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? targetHeight
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            // Returning true tells the animation framework that the view's bounds change during
            // the animation.
            @Override
            public final boolean willChangeBounds() {
                return true;
            }
        };
        // 1dp/ms
        animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    public static void collapse(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "1da2eeee284a1f7cff2460d108981eac", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "1da2eeee284a1f7cff2460d108981eac", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // This height comes from the view's last measure pass. It is not re-measured here.
        final int initialHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void applyTransformation(float interpolatedTime, Transformation t) {
                if (PatchProxy.isSupport(new Object[]{new Float(interpolatedTime), t}, this, changeQuickRedirect, false, "c75feb8a6d258e527d56087225a46985", 4611686018427387904L, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Float(interpolatedTime), t}, this, changeQuickRedirect, false, "c75feb8a6d258e527d56087225a46985", new Class[]{Float.TYPE, Transformation.class}, Void.TYPE);
                    return;
                }
                // On the final frame the view becomes GONE, and its layout height keeps the last
                // value written below.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // For example, an initialHeight of 200 at time 0.25 gives 200 - 50 = 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public final boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }
}
