package com.sankuai.meituan.mtliveqos;

import android.content.Context;

import com.meituan.android.common.babel.Babel;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.Map;

/** Reports live player metrics and events (see QosEventLogger). */
public final class LiveQosReporter {

    private LiveQosReporter() {
    }

    public static void reportMetrics(Context context, QosStatistic statistic, Map<String, ?> values,
                                     Map<String, String> tags) {
        QosEventLogger.logStatistic(context, statistic, values, tags);
    }

    public static void reportEvent(Context context, QosStatistic statistic, String eventName, String value,
                                   Map<String, String> tags) {
        Babel.logRT(eventName, value, QosEventLogger.buildTags(statistic, tags));
    }
}
