package com.meituan.hotel.android.hplus.diagnoseTool;

/**
 * Values collected for the diagnose panels.
 */
public class DiagnoseData {

    /** First-meaningful-paint time of the current mini-app page, in milliseconds. */
    public static volatile double fmpTime;
}
