/*
 * Fades a marker overlay by animating between the from and to alpha of an AlphaAnimation.
 * MapAnimator supplies the timing and listeners, and each frame writes the current alpha onto the
 * overlay.
 */
package com.sankuai.meituan.mapsdk.api.model.animation;

import android.animation.ValueAnimator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.core.interfaces.MarkerOverlay;
import com.sankuai.meituan.mapsdk.maps.model.animation.AlphaAnimation;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;

public final class AlphaAnimator extends MapAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5066088446060319963L);
    }

    public AlphaAnimator(MarkerOverlay markerView, Animation animation) {
        super(markerView, animation);
        // Any Animation that is not an AlphaAnimation makes this cast throw ClassCastException.
        AlphaAnimation alpha = (AlphaAnimation) animation;
        float fromAlph = alpha.getFromAlpha();
        float toAlph = alpha.getToAlpha();
        setObjectValues(fromAlph, toAlph);
    }

    @Override
    public final void applyAnimatedValue(ValueAnimator variateValue) {
        // Runs once per frame from MapAnimator's update listener, and reads back a Float
        // interpolated from the two alpha endpoints.
        float currentAlpha = (Float) variateValue.getAnimatedValue();
        mapView.setAlpha(currentAlpha);
    }
}
