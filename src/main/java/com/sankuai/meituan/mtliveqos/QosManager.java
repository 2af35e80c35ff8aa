package com.sankuai.meituan.mtliveqos;

import android.content.Context;

import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.Map;

/** Reports a playback event's numeric values with its parameters as tags (see QosEventLogger). */
public final class QosManager {

    private QosManager() {
    }

    public static void reportEvent(Context context, QosStatistic statistic, Map<String, ?> values,
                                   Map<String, String> params) {
        QosEventLogger.logStatistic(context, statistic, values, params);
    }
}
