package com.meituan.msc.mmpviews.msiviews.pickerview.pickercolumn;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * Computes the distance a fling with a given velocity travels
 * before it comes to rest.
 */
public final class FlingCalculator {
    public final static float INFLEXION = 0.35f;
    /**
     * ln(0.78)/ln(0.9) is about 2.358.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    // Fling friction
    public final float scrollFriction;

    // A context-specific coefficient adjusted to physical values.
    public final float flingDeceleration;
    public float ppi;

    public FlingCalculator(final Context context) {
        scrollFriction =  ViewConfiguration.getScrollFriction();
        ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        // 386.0878 is gravity in inches per second squared, and ppi is pixels per inch. Density 2
        // gives ppi 320.
        flingDeceleration = ppi * 386.0878f * 0.84f;
    }

    /**
     * Returns the velocity's distance as measured in pixels.
     *
     * @param velocity The velocity.
     * @return The distance, as measured in pixels.
     */
    public final double getFlingDistance(final float velocity) {
        final double decelMinusOne = DECELERATION_RATE - 1.0;
        // A velocity of zero gives log(0) = -infinity, so exp returns 0 and the distance is 0. The
        // result's sign is always opposite the velocity's.
        return scrollFriction * flingDeceleration * Math.exp(DECELERATION_RATE / decelMinusOne
                * computeLogTerm(velocity)) * (velocity > 0 ? -1 : 1);
    }

    private float physicalForce(final float magnitude) {
        return ppi * 386.0878f * magnitude;
    }

    private double computeLogTerm(final float velocity) {
        return Math.log(Math.abs(velocity) * INFLEXION / (scrollFriction * flingDeceleration));
    }
}
