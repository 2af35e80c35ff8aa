package com.meituan.android.common.locate.provider;

/** Whether sensor readings may go into fingerprints (on unless the SDK turns sensors off). */
public class SensorState {

    public static volatile boolean enabled = true;
}
