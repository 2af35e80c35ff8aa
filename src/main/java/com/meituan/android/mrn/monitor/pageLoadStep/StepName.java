package com.meituan.android.mrn.monitor.pageLoadStep;

/**
 * Steps of a page load timed by StepTimer; the steps themselves are not known from the callers here.
 */
public enum StepName {
}
