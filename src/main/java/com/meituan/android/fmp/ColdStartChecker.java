package com.meituan.android.fmp;

import com.meituan.metrics.util.TimeUtil;

/**
 * Tells whether the pages measured now belong to a cold start: the first check of the process
 * came within the cold-start window after the process started. The answer is fixed at the first
 * check.
 */
public final class ColdStartChecker {

    private static volatile Boolean coldStart;

    private ColdStartChecker() {
    }

    public static boolean isColdStart() {
        if (coldStart == null) {
            synchronized (ColdStartChecker.class) {
                if (coldStart == null) {
                    long sinceProcessStart = TimeUtil.elapsedTimeMillis() - TimeUtil.processStartElapsedTimeMillis();
                    coldStart = sinceProcessStart >= 0 && sinceProcessStart < FmpMonitor.MAX_COLD_START_TIME;
                }
            }
        }
        return coldStart;
    }
}
