package com.meituan.android.hades.monitor.traffic.bean;

/**
 * App standby bucket levels of one date: current, maximum and the trace of changes.
 */
public class HadesBucketBean {
    public String date;
    public int appBucketLevel;
    public int appBucketMaxLevel;
    public String appBucketLevelTrace = "";
}
