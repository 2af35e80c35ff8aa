package com.meituan.android.common.statistics.report;

import android.content.Context;

import com.meituan.android.common.statistics.state.SequenceCounter;

/**
 * Report strategy of the statistics channel. The only counter this build keeps is the event sequence
 * counter (SequenceCounter); saveCounterToCache writes its current value to local storage.
 */
public final class ReportStrategyController {

    private static final String SP_NAME = "statistics_report_counter";
    private static final String KEY_COUNTER_A = "counter_a";

    private ReportStrategyController() {
    }

    public static void saveCounterToCache(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(KEY_COUNTER_A, SequenceCounter.getCounterA()).apply();
    }
}
