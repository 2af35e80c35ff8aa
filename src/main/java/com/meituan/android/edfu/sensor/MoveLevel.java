package com.meituan.android.edfu.sensor;

/**
 * How much the phone must move before {@link MotionSensor} reports it as moving: the change of
 * acceleration (m/s^2) between two readings that counts as movement.
 */
public enum MoveLevel {
    LOW(0.5f),
    MIDDLE(1.0f),
    HIGH(2.0f);

    public final float threshold;

    MoveLevel(float threshold) {
        this.threshold = threshold;
    }
}
