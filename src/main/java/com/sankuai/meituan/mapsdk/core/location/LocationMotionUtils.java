/*
 * Provides a TypeEvaluator for property animators that moves a LatLng from start to end. It
 * interpolates latitude and longitude linearly, runs 0.05 ahead of the animator's fraction, and
 * stops at the end point.
 */
package com.sankuai.meituan.mapsdk.core.location;

import android.animation.TypeEvaluator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

/**
 * 使用属性动画的方式来平滑运动
 * <p/>
 */
public final class LocationMotionUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3262556278100444080L);
  }

  public LocationMotionUtils() {
    throw new UnsupportedOperationException("Utility classes should not be constructed.");
  }


  public static final class LatLngEvaluator implements TypeEvaluator {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final Object evaluate(final float fraction, final Object startValue,
        final Object endValue) {
      // Both animated values must be LatLng instances; any other type fails here with
      // ClassCastException.
      final LatLng start = (LatLng) startValue;
      final LatLng end = (LatLng) endValue;
      return interpolate(fraction, start, end);
    }

    /**
     * 内插
     *
     * @param fraction 调整fraction
     * @param start 动画开始点
     * @param end 动画结束点
     * @return {@link LatLng}
     */
    private LatLng interpolate(final float fraction, final LatLng start, final LatLng end) {
      float adjustFraction = fraction;
      // The fraction is pushed ahead by 0.05, so even at fraction 0 the result is already 5% of
      // the way along. For example, fraction 0.5 with latitudes 30 to 40 becomes 0.55, giving
      // latitude 35.5.
      adjustFraction += 0.05;

      // The cap keeps the result from passing the end: from a fraction of about 0.95 upward, the
      // exact end point is returned.
      if (adjustFraction >= 1.0f) {
        adjustFraction = 1.0f;
      }

      final double s1 = start.latitude + (end.latitude - start.latitude) * adjustFraction;
      final double s2 = start.longitude + (end.longitude - start.longitude) * adjustFraction;
      return new LatLng(s1, s2);
    }
  }

}
