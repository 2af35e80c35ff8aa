/*
 * Scales a marker by animating a Float between the animation's from and to X scale and passing
 * each value to the marker's single setScale.
 */
package com.sankuai.meituan.mapsdk.mt.animation;

import android.animation.ValueAnimator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.ScaleAnimation;

public final class ScaleAnimator extends MarkerAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-330295754710030252L);
    }

    public ScaleAnimator(final IMarker marker, final Animation animation) {
        super(marker, animation);
        ScaleAnimation scaleAnimation = (ScaleAnimation) animation;
        final float fromScaleX = scaleAnimation.getFromX();
        final float toScaleX = scaleAnimation.getToX();
        // Only the X pair is read; for example, fromX 1 and toX 2 give scale 1.5 at an evaluated
        // fraction of 0.5.
        setObjectValues(fromScaleX, toScaleX);
    }

    @Override
    public final void applyValue(final ValueAnimator animation) {
        marker.setScale((float) animation.getAnimatedValue());
    }
}
