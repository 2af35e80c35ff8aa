package com.sankuai.meituan.mtliveqos;

import android.content.Context;

import com.meituan.android.common.babel.Babel;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

/** Reports a live event or log line, tagged with the statistic's dimensions, through Babel. */
public final class QosReporter {

    private QosReporter() {
    }

    public static void reportEvent(Context context, QosStatistic statistic, String eventName, String value) {
        Babel.logRT(eventName, value, QosEventLogger.buildTags(statistic, null));
    }

    public static void reportLog(Context context, QosStatistic statistic, String eventName, String message) {
        Babel.log(eventName, message, QosEventLogger.buildTags(statistic, null));
    }
}
