package com.meituan.android.common.weaver.impl.natives;

/**
 * One time window of the layout-shift (CLS) check: the shift score summed over (beginTime, endTime].
 */
public class CLSCycle {
    public long beginTime;
    public long endTime;
    public double cls;
}
