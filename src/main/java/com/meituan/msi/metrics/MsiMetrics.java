package com.meituan.msi.metrics;

import java.util.Map;

/**
 * Data handed to MetricsListener: API call records and app metrics, tagged with the source that reported them.
 */
public final class MsiMetrics {

    private MsiMetrics() {
    }

    /** Who reported a record; the value is sent as the "source" tag. */
    public enum ReportSource {
        MSI("msi");

        private final String value;

        ReportSource(String value) {
            this.value = value;
        }

        public String reportSourceValue() {
            return value;
        }
    }

    /** One API call as reported by MsiApiCallReporter. */
    public static class ApiCallRecord {
        public String apiName;
        public ReportSource reportSource;
        public float sampleRate;
        public Map<String, Object> extras;
        public String callApiSource;
        public String from;
        public Boolean titansNewArchitecture;
    }

    /** Front-end statistics of the app. */
    public static class AppMetrics {
    }
}
