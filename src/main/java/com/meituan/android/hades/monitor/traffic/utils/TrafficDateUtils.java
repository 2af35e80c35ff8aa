package com.meituan.android.hades.monitor.traffic.utils;

import com.meituan.metrics.util.TimeUtil;

/**
 * Date helpers for traffic reports; dates use TimeUtil's system date format.
 */
public final class TrafficDateUtils {
    /**
     * Past days whose stored traffic is still reported; older days are only cleared.
     */
    public static final int REPORT_DAYS = 7;

    private TrafficDateUtils() {
    }

    /**
     * The date REPORT_DAYS days before today: stored dates after it are reported.
     */
    public static String getCutoffDate() {
        return TimeUtil.getSysDate(System.currentTimeMillis() - REPORT_DAYS * 24L * 60 * 60 * 1000);
    }
}
