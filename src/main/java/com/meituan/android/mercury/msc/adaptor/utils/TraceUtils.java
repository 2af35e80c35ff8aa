package com.meituan.android.mercury.msc.adaptor.utils;

import com.meituan.android.mercury.msc.adaptor.bean.TraceInfo;
import com.meituan.met.mercury.load.report.MetricsReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends MSC adaptor trace events to the loader's metrics channel.
 */
public final class TraceUtils {

    public static final String METRIC_NAME = "MSCAdaptorTrace";

    private TraceUtils() {
    }

    public static void send(TraceInfo info) {
        if (info == null) {
            return;
        }
        Map<String, Object> tags = new HashMap<>();
        for (Map.Entry<String, Object> entry : info.values.entrySet()) {
            tags.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        tags.put("event", info.event);
        MetricsReporter.getInstance().report(METRIC_NAME, 1, tags);
    }
}
