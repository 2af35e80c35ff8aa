/*
 * Implements ResourceWatermark by forwarding every call to the StateManager singleton, which
 * produces the resource reports, CPU-usage futures and watermark samples.
 */
package com.meituan.metrics.common;

import com.meituan.metrics.ResourceWatermark;

import java.util.concurrent.Future;

import org.json.JSONObject;

public class ResourceWatermarkImpl implements ResourceWatermark {
    @Override
    public JSONObject watermark() {
        return StateManager.getInstance().getReport();
    }

    @Override
    public JSONObject watermark(Future<Double> futureCpu) {
        return StateManager.getInstance().getReportFor(PerfMode.HIGH, futureCpu);
    }

    @Override
    public JSONObject watermark(PerfMode perfMode, Future<Double> futureCpu) {
        return StateManager.getInstance().getReportFor(perfMode, futureCpu);
    }

    @Override
    public Future<Double> getCpuUsageFuture() {
        return StateManager.getInstance().newCpuUsageFuture();
    }

    @Override
    public WatermarkResult getLoadInfo() {
        return StateManager.getInstance().sampleWatermark();
    }
}
