package com.sankuai.meituan.mtliveqos;

import android.content.Context;

import com.meituan.android.common.babel.Babel;
import com.sankuai.meituan.mtliveqos.statistic.QosEvent;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;

import java.util.Map;

/** Reports one QosEvent with the statistic's dimensions, its business id and any extra tags. */
public final class QosMonitor {

    private QosMonitor() {
    }

    public static void report(Context context, QosStatistic statistic, QosEvent event, Map<String, String> extras) {
        if (event == null) {
            return;
        }
        Map<String, Object> tags = QosEventLogger.buildTags(statistic, extras);
        if (event.businessId != null) {
            tags.put("businessId", event.businessId);
        }
        Babel.logRT(event.eventName, event.message, tags);
    }
}
