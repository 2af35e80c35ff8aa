package com.sankuai.meituan.bundle.service;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;

import java.util.Map;

/**
 * Reports bundle service statistics through Babel: the caller's event name as tag, the value
 * (a duration) and the parameters as options.
 */
public final class StatisticsReporter {
    private StatisticsReporter() {
    }

    public static void report(String event, Map<String, String> params, long value) {
        Babel.log(new Log.Builder("").tag(event).value(value).optional(params).build());
    }
}
