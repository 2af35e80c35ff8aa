/*
 * Moves a marker in a straight line in latitude and longitude, from where it is when the animator
 * is built to the animation's target. ValueAnimator cannot blend LatLng values by itself, so the
 * nested evaluator interpolates them and applyValue writes each result to the marker's position.
 */
package com.sankuai.meituan.mapsdk.mt.animation;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.TranslateAnimation;

public final class TranslateAnimator extends MarkerAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5192804935268225678L);
    }

    public TranslateAnimator(final IMarker marker, final Animation animation) {
        super(marker, animation);
        // The start point is captured now, not at start(), so a marker moved in between jumps back
        // to this position on the first frame.
        setObjectValues(marker.getPosition(), ((TranslateAnimation) animation).getTarget());
        // LatLng has no built-in evaluator, so this one is required for the values to animate.
        setEvaluator(new LatLngEvaluator());
    }

    @Override
    public final void applyValue(final ValueAnimator animation) {
        marker.setPosition((LatLng) animation.getAnimatedValue());
    }

    public static final class LatLngEvaluator implements TypeEvaluator {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private, so only TranslateAnimator creates instances.
         */
        private LatLngEvaluator() {
        }

        @Override
        public final Object evaluate(final float fraction, final Object startValue, final Object endValue) {
            LatLng startLatLng = (LatLng) startValue;
            LatLng endLatLng = (LatLng) endValue;
            Object[] objArr = new Object[]{Float.valueOf(fraction), startLatLng, endLatLng};
            ChangeQuickRedirect changeQuickRedirect = LatLngEvaluator.changeQuickRedirect;
            // A supporting patch hook replaces the computation with its dispatched result.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                    "bd920f4fc23ba859f9b97d76e4e8a3f8",
                    4611686018427387904L)) {
                return (LatLng) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                        false, "bd920f4fc23ba859f9b97d76e4e8a3f8");
            }
            // Linear blend per axis: start (10, 20), end (12, 16) and fraction 0.25 give (10.5,
            // 19). A fraction outside 0..1 from an overshooting interpolator extrapolates past the
            // ends.
            double lat = startLatLng.latitude
                    + (endLatLng.latitude - startLatLng.latitude) * fraction;
            double lon = startLatLng.longitude
                    + (endLatLng.longitude - startLatLng.longitude) * fraction;
            return new LatLng(lat, lon);
        }

        /**
         * Performs the same linear blend as evaluate on typed LatLng arguments.
         */
        private LatLng interpolate(final float fraction, final LatLng startValue,
                final LatLng endValue) {
            Object[] objArr = {Float.valueOf(fraction), startValue, endValue};
            ChangeQuickRedirect changeQuickRedirect = LatLngEvaluator.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                    "bd920f4fc23ba859f9b97d76e4e8a3f8",
                    4611686018427387904L)) {
                return (LatLng) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                        false, "bd920f4fc23ba859f9b97d76e4e8a3f8");
            }
            double lat = startValue.latitude
                    + (endValue.latitude - startValue.latitude) * fraction;
            double lon = startValue.longitude
                    + (endValue.longitude - startValue.longitude) * fraction;
            return new LatLng(lat, lon);
        }
    }
}
