package com.sankuai.xm.monitor.report.sample;

import com.sankuai.xm.monitor.MonitorSDKUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sampled event reporting: an event (kv_key, reported under that name) goes out when any of the
 * given strategies lets the key mv_key through. FIRST lets only the first report of mv_key in the
 * process through; TIME lets one through per interval. force reports without asking the
 * strategies.
 */
public class SampleReport {
    private static final Set<String> sFirstReported = ConcurrentHashMap.newKeySet();
    private static final TimeSampleReportHandler sTimeHandler = new TimeSampleReportHandler();

    public static void logSampleReport(String kv_key, String mv_key, Map<String, Object> params, boolean force,
                                       ISampleReportStrategy... strategies) {
        boolean report = force;
        if (!report && strategies != null) {
            for (ISampleReportStrategy strategy : strategies) {
                if (strategy == null) {
                    continue;
                }
                if (strategy.type() == SampleType.FIRST) {
                    if (sFirstReported.add(kv_key + "|" + mv_key)) {
                        report = true;
                    }
                } else if (strategy.type() == SampleType.TIME) {
                    if (sTimeHandler.isReport(kv_key, mv_key, strategy)) {
                        report = true;
                    }
                }
            }
        }
        if (!report) {
            return;
        }
        sFirstReported.add(kv_key + "|" + mv_key);
        sTimeHandler.updateCache(kv_key, mv_key, true);
        MonitorSDKUtils.logEvent(kv_key, params != null ? params : new HashMap<String, Object>());
    }
}
