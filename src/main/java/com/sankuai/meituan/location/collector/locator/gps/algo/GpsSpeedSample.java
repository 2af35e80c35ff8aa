package com.sankuai.meituan.location.collector.locator.gps.algo;

/** The speed (m/s) of the latest GPS fix and its time (ms, 0 when there was no fix). */
public class GpsSpeedSample {

    public final double speed;
    public final long time;

    public GpsSpeedSample(double speed, long time) {
        this.speed = speed;
        this.time = time;
    }
}
