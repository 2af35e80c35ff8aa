package com.meituan.metrics;

import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * The device's resource load ("watermark"): a JSON report of CPU, memory, battery and thermal
 * state, and a scored level. Served under the ServiceLoader key "resource_watermark"
 * (ResourceWatermarkImpl).
 */
public interface ResourceWatermark {

    /**
     * How much the report collects; a higher mode collects everything a lower one does.
     */
    enum PerfMode {
        LOW, MID, HIGH
    }

    /**
     * One scored sample of the device load.
     */
    class WatermarkResult {
        public int score;
        public String level;
        public double alpha;
        public JSONObject cpuReport;
        public JSONObject extraReport;
        public JSONObject rawReport;

        @Override
        public String toString() {
            return "WatermarkResult{score=" + score + ", level=" + level + ", alpha=" + alpha
                    + ", cpuReport=" + cpuReport + ", extraReport=" + extraReport
                    + ", rawReport=" + rawReport + "}";
        }
    }

    /**
     * Told when the load level changes.
     */
    interface WatermarkListener {
        void onWatermark(WatermarkResult result);
    }

    JSONObject watermark();

    JSONObject watermark(Future<Double> futureCpu);

    JSONObject watermark(PerfMode perfMode, Future<Double> futureCpu);

    Future<Double> getCpuUsageFuture();

    WatermarkResult getLoadInfo();
}
