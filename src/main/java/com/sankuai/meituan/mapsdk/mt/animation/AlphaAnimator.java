/*
 * Fades a marker: MarkerAnimator copies timing and listeners from the animation, and this subclass
 * animates a Float between the two alpha values and writes each frame's value to the marker.
 */
package com.sankuai.meituan.mapsdk.mt.animation;

import android.animation.ValueAnimator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.model.animation.AlphaAnimation;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;

public final class AlphaAnimator extends MarkerAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7129183630939364529L);
    }

    public AlphaAnimator(final IMarker marker, final Animation animation) {
        super(marker, animation);
        AlphaAnimation alphaAnimation = (AlphaAnimation) animation;
        float fromAlpha = alphaAnimation.getFromAlpha();
        float toAlpha = alphaAnimation.getToAlpha();
        // Both values are boxed as Float, so ValueAnimator picks its float evaluator, and the
        // float cast in applyValue depends on that.
        setObjectValues(fromAlpha, toAlpha);
    }

    @Override
    public final void applyValue(final ValueAnimator animation) {
        marker.setAlpha((float) animation.getAnimatedValue());
    }
}
