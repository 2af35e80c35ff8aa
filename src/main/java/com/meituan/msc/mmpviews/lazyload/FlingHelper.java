package com.meituan.msc.mmpviews.lazyload;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * Follows one fling from the velocity it started with, so that what is left of it can be handed
 * on to another scrolling view (a nested child or its parent list). Velocities are in px per
 * second, as RecyclerView's fling listeners give them.
 */
public class FlingHelper {
    private static final float INFLEXION = 0.35f;
    private static final double DECELERATION_RATE = Math.log(0.78) / Math.log(0.9);

    private final OverScroller scroller;
    private final float physicalCoeff;
    private final float friction = ViewConfiguration.getScrollFriction();
    /** True from recordVelocity until reset. */
    public boolean flinging;

    public FlingHelper(Context context) {
        scroller = new OverScroller(context);
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = SensorManager.GRAVITY_EARTH * 39.37f * ppi * 0.84f;
    }

    /** A fling starts with velocityY. */
    public void recordVelocity(int velocityY) {
        scroller.forceFinished(true);
        scroller.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        flinging = true;
    }

    /** The velocity the recorded fling has now, signed as it began; 0 once it is over or reset. */
    public float getRemainingVelocity() {
        if (!flinging || !scroller.computeScrollOffset()) {
            return 0f;
        }
        float velocity = scroller.getCurrVelocity();
        return scroller.getFinalY() < scroller.getStartY() ? -velocity : velocity;
    }

    /** How far, in px, a fling starting with velocity goes before it stops. */
    public double getFlingDistance(float velocity) {
        if (velocity == 0) {
            return 0;
        }
        double l = Math.log(INFLEXION * Math.abs(velocity) / (friction * physicalCoeff));
        return friction * physicalCoeff * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l);
    }

    public void reset() {
        scroller.forceFinished(true);
        flinging = false;
    }
}
