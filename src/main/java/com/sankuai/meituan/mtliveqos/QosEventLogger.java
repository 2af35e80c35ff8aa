package com.sankuai.meituan.mtliveqos;

import android.content.Context;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends live QoS reports through Babel: each numeric value becomes one log under its own key as
 * tag, carrying the statistic's dimensions and the detail map as options; events go out as tag
 * plus text value. The context is kept in the signatures for the callers; Babel holds its own.
 */
public final class QosEventLogger {

    private QosEventLogger() {
    }

    /** Reports every numeric value of one statistic with the details as tags; other values are skipped. */
    public static void logStatistic(Context context, QosStatistic statistic, Map<String, ?> numericStats,
                                    Map<String, ?> details) {
        Map<String, Object> tags = buildTags(statistic, details);
        if (numericStats == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : numericStats.entrySet()) {
            if (!(entry.getValue() instanceof Number)) {
                continue;
            }
            Babel.logRT(new Log.Builder("").tag(entry.getKey()).value(((Number) entry.getValue()).doubleValue())
                    .optional(tags).build());
        }
    }

    /** Reports the named event with its value, then the statistic's numeric values. */
    public static void report(Context context, String eventName, String value, QosStatistic statistic,
                              Map<String, ?> numericStats, Map<String, String> details) {
        Babel.logRT(eventName, value, buildTags(statistic, details));
        logStatistic(context, statistic, numericStats, details);
    }

    /** Reports the key/value map as one event under the tag. */
    public static void logEvent(Context context, Map<String, String> keyValue, String tag) {
        Babel.logRT(tag, String.valueOf(keyValue), new HashMap<String, Object>(keyValue));
    }

    /**
     * Reports the value the payload holds under metricKey as that metric; the payload's other
     * entries go along as tags. A value that is no number is reported as 0.
     */
    public static void logCustomMetric(Context context, Map<String, String> payload, String metricKey) {
        Map<String, Object> tags = new HashMap<String, Object>(payload);
        double value = 0;
        try {
            value = Double.parseDouble(String.valueOf(tags.remove(metricKey)));
        } catch (NumberFormatException ignored) {
        }
        Babel.logRT(new Log.Builder("").tag(metricKey).value(value).optional(tags).build());
    }

    static Map<String, Object> buildTags(QosStatistic statistic, Map<String, ?> details) {
        Map<String, Object> tags = statistic == null ? new HashMap<String, Object>() : statistic.toTags();
        if (details != null) {
            tags.putAll(details);
        }
        return tags;
    }
}
