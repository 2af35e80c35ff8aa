package com.meituan.android.hades.monitor.traffic.bean;

/**
 * Summed total and mobile traffic.
 */
public class TrafficAddUpCountBean {
    public long total;
    public long mobile;

    @Override
    public String toString() {
        return "TrafficAddUpCountBean{total=" + total + ", mobile=" + mobile + "}";
    }
}
