package com.meituan.android.raptor.linker;

/**
 * A span waiting for its end: once a web point named endPoint arrives, the time since the
 * payload started is reported under startPoint.
 */
public final class PendingPoint {
    public String startPoint;
    public String endPoint;

    public PendingPoint(String startPoint, String endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }
}
