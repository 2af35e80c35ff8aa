package com.meituan.android.common.locate.megrez.library.model;

/**
 * Heading and motion type from inertial or gps data: heading in degrees (NaN when unknown),
 * motion type 0 unknown, 1 slow (walking), 2 fast (riding or driving).
 */
public class InertialLocation {

    private double inertHeading = Double.NaN;
    private int motionType = 0;

    public void setInertHeadingFromGpsBearing(float bearing) {
        this.inertHeading = bearing;
    }

    public double getInertHeading() {
        return inertHeading;
    }

    public void setMotionType(int motionType) {
        this.motionType = motionType;
    }

    public int getMotionType() {
        return motionType;
    }
}
