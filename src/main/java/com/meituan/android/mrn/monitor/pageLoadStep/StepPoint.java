package com.meituan.android.mrn.monitor.pageLoadStep;

/**
 * Which end of a step a time recorded by StepTimer marks.
 */
public enum StepPoint {
    POINT_START,
    POINT_END
}
