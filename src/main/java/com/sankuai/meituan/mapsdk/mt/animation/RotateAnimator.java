/*
 * Rotates a marker around a pivot by animating a Float angle, applying the pivot as anchor and
 * then the angle on every frame.
 */
package com.sankuai.meituan.mapsdk.mt.animation;

import android.animation.ValueAnimator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.RotateAnimation;

public final class RotateAnimator extends MarkerAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7786730618918776232L);
    }

    public RotateAnimator(final IMarker marker, final Animation animation) {
        super(marker, animation);
        RotateAnimation rotateAnimation = (RotateAnimation) animation;
        // Degrees are negated, so 30 to 90 runs from -30 to -90 in the angle passed to
        // setRotateAngle.
        float fromDegree = 0.0F - rotateAnimation.getFromdegree();
        float toDegree = 0.0F - rotateAnimation.getTodegree();
        setObjectValues(fromDegree, toDegree);
    }

    @Override
    public final void applyValue(final ValueAnimator animation) {
        // The anchor is reset to the pivot each frame, so it stays at the pivot after the
        // animation ends.
        marker.setAnchor(((RotateAnimation) this.animation).getPivotx(), ((RotateAnimation) this.animation).getPivoty());
        marker.setRotateAngle((float) animation.getAnimatedValue());
    }
}
