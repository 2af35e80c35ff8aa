/*
 * Rotates a marker overlay around a pivot by animating between the negated from and to degrees of
 * a RotateAnimation. It sets the anchor and then the angle on each frame.
 */
package com.sankuai.meituan.mapsdk.api.model.animation;

import android.animation.ValueAnimator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.core.interfaces.MarkerOverlay;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.RotateAnimation;

public final class RotateAnimator extends MapAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1517799671355965230L);
    }

    public RotateAnimator(MarkerOverlay markerView, Animation animation) {
        super(markerView, animation);
        RotateAnimation rotateAnimation = (RotateAnimation) animation;
        // The configured degrees are applied with the opposite sign
        float fromdegree = 0.0f - rotateAnimation.getFromdegree();
        float todegree = 0.0f - rotateAnimation.getTodegree();
        // For example, fromdegree 30 and todegree 90 animate the angle from -30 to -90.
        setObjectValues(fromdegree, todegree);
    }

    @Override
    public final void applyAnimatedValue(ValueAnimator variateValue) {
        // The pivot is reapplied from the stored Animation on every frame before the angle, so the
        // rotation centre follows any change made to it.
        mapView.setAnchor(((RotateAnimation) animation).getPivotx(), ((RotateAnimation) animation).getPivoty());
        mapView.setRotateAngle((Float) variateValue.getAnimatedValue());
    }
}
