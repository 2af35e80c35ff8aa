/*
 * Answers the metrics request by sending the injected AutomatorModule2's extra data as the result
 * and logging it. Null data is still sent, and it is logged as "null".
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.msc.dev.automator.AutomatorModule2;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import org.json.JSONObject;

public final class MonitorMetricsInterceptor extends BaseInterceptor {

    // 监控指标
    public static final String TAG = "NativeMonitorMetricsInterceptor";

    /**
     * Supplied through the constructor, so each metrics request reads the current data from this
     * same module.
     */
    public final AutomatorModule2 automator;

    public MonitorMetricsInterceptor(AutomatorModule2 automator) {
        this.automator = automator;
    }

    @Override
    public boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean messageBean, @NonNull String content) {
        JSONObject metricsData = automator.getExtraData();
        sendResult(webSocket, messageBean, metricsData);
        ReporterLogger.info(TAG, "stop monitoring fps: ", metricsData == null ? "null" : metricsData.toString()) ;
        return true;
    }

    @Override
    public String getMethodName() {
        return "MSCNative.metrics";
    }
}
