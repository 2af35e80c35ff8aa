package com.meituan.met.mercury.load.core;

import com.meituan.met.mercury.load.fault.FaultMonitorConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Switches of the loader, set from its remote configuration.
 */
public class DDLoadConfig {
    public static volatile boolean enablePreload = true;
    public static volatile boolean enableMetricsReport = true;
    public static volatile boolean enableExtraReportParams;
    public static volatile boolean enableLoadPhaseData;
    public static volatile boolean resourceCleanCallbackEnabled;
    public static volatile FaultMonitorConfig faultMonitorConfig;
    public static volatile boolean enableMetaInfoTrace;
    /** Sample rate of each report name; reports not listed are all sent. */
    public static final Map<String, Double> sampleRates = new ConcurrentHashMap<>();

    public static double getSampleRate(String reportName) {
        Double rate = reportName == null ? null : sampleRates.get(reportName);
        return rate == null ? 1.0 : rate;
    }
}
