/*
 * Plain holder for one ping run against a host: round-trip minimum, average, maximum and
 * deviation, plus sent and dropped packet counts; nothing here computes them, and @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.meituan.android.pin.bosswifi.speedtest.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class PingResult {

    static {
        Paladin.record(8465572068449881645L);
    }

    public String host;

    public float min;
    public float avg;
    public float max;
    public float mdev;

    public int totalPackages;
    public int dropped;

    @Override
    public String toString() {
        return "PingResult{" +
                "host=" + host +
                ", min=" + min +
                ", avg=" + avg +
                ", max=" + max +
                ", mdev=" + mdev +
                ", totalPackages=" + totalPackages +
                ", dropped=" + dropped +
                '}';
    }
}
