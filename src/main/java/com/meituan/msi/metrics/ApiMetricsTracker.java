/*
 * Records timestamps for each stage of an API call under its trace id, then reports them in one
 * batch. recordRequestStage creates a trace only at INVOKE_MSI_NATIVE_START, seeding it with
 * front-end and container times from the request's trace object, and stamps each later stage.
 * markMsiNativeCallback links a container callback id to the trace, so that markContainerInvokeEnd
 * can stamp the container end. flushTraces drains every trace, trims each with calculateReportData
 * and sends the results in a single batch. Both maps are concurrent and shared across all these
 * calls.
 */
package com.meituan.msi.metrics;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.log.MsiLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * API执行过程追踪器基类
 * 提供阶段耗时测量能力
 */
public abstract class ApiMetricsTracker extends IPageLifecycleCallback implements ApiTraceRecorder {

    /**
     * Maps trace id to its live ApiTrace. Entries leave only through removeTrace or flushTraces.
     */
    public Map<String, ApiTrace> activeTraces = new ConcurrentHashMap<>();
    /**
     * Maps container callback id to trace id. markMsiNativeCallback fills it, and
     * markContainerInvokeEnd consumes each entry once.
     */
    public Map<String, String> nativeToTraceId = new ConcurrentHashMap<>();

    /**
     * 标记容器API调用结束
     *
     */
    @Override
    public final void markContainerInvokeEnd(String containerCallbackId) {

        if (TextUtils.isEmpty(containerCallbackId)) {
            return;
        }

        try {
            // 根据callbackId找到对应的traceId
            String traceId = nativeToTraceId.remove(containerCallbackId);
            // The mapping was removed above, so a second end mark for the same callback id returns
            // here without stamping.
            if (TextUtils.isEmpty(traceId)) {
                return;
            }

            ApiTrace trace = activeTraces.get(traceId);
            // The trace may already have been removed or flushed since the callback was linked; in
            // that case nothing is stamped.
            if (trace != null && trace.timestamps != null) {
                trace.timestamps.put(INVOKE_CONTAINER_NATIVE_END, System.currentTimeMillis());
            }
        } catch (Exception e) {
            MsiLogger.log("traceContainerInvoke error : " + e.getMessage());
        }
    }

    /**
     * 标记Msi Native 回调
     *
     * @param traceId 调用追踪ID
     */
    @Override
    public final void markMsiNativeCallback(String containerCallbackId, String traceId) {
        if (TextUtils.isEmpty(containerCallbackId) || TextUtils.isEmpty(traceId)) {
            return;
        }

        try {
            ApiTrace trace = activeTraces.get(traceId);
            // An unknown trace id creates no mapping, so a later markContainerInvokeEnd for this
            // callback id is ignored.
            if (trace != null) {
                // 建立callbackId到traceId的映射
                nativeToTraceId.put(containerCallbackId, traceId);

                // 记录回调执行完成
                trace.timestamps.put(INVOKE_MSI_NATIVE_END, System.currentTimeMillis());
            }
        } catch (Exception e) {
            MsiLogger.log("traceMsiNativeCallback error for traceId: " + traceId + ", error: " + e.getMessage());
        }
    }

    /**
     * 记录Msi请求整个阶段的开始时间
     * 支持记录请求生命周期中的各个阶段
     *  @param request
     * @param stage   阶段名称
     */
    @Override
    public final void recordRequestStage(ApiRequest request, String stage) {
        // The request must be non-null, because this call sits outside the try block.
        String traceId = request.getTraceId();
        if (TextUtils.isEmpty(traceId)) {
            return;
        }

        try {
            ApiTrace trace = activeTraces.get(traceId);
            // 如果trace不存在且是MSI_NATIVE_START，则创建新的trace
            if (trace == null) {
                // A stage for an unknown trace is dropped unless it is the native start. For
                // example, INVOKE_SDK_START with no prior trace records nothing.
                if (!INVOKE_MSI_NATIVE_START.equals(stage)) {
                    return;
                }
                trace = new ApiTrace();
                trace.apiName = request.getName();
                trace.scope = request.getScope();
                trace.env = request.getSource();
                trace.traceId = request.getTraceId();
                trace.bundleName = request.getReferrer();
                trace.containerStage = request.getContainerStage();
                trace.syncApi = request.isSyncApi();

                JsonObject traceObj = request.getTraceObj();
                if (traceObj != null) {
                    // The sampling rate stays 0 if "$sr" is absent. If the value cannot be read as
                    // a float, the exception is caught below and the trace is never stored.
                    JsonElement samplingRateElement = traceObj.get("$sr");
                    if (samplingRateElement != null) {
                        trace.samplingRate = samplingRateElement.getAsFloat();
                    }
                    if (traceObj.has(ApiTraceRecorder.INVOKE_MSI_FE_START)) {
                        // Front-end timestamps are copied from the trace object as longs; only
                        // keys that are present are copied.
                        trace.timestamps.put(ApiTraceRecorder.INVOKE_MSI_FE_START, traceObj.get(ApiTraceRecorder.INVOKE_MSI_FE_START).getAsLong());
                    }
                    if (traceObj.has(ApiTraceRecorder.INVOKE_CONTAINER_FE_START)) {
                        trace.timestamps.put(ApiTraceRecorder.INVOKE_CONTAINER_FE_START, traceObj.get(ApiTraceRecorder.INVOKE_CONTAINER_FE_START).getAsLong());
                    }
                    // The container native start time is recorded only when the request carries a
                    // trace object.
                    trace.timestamps.put(ApiTraceRecorder.INVOKE_CONTAINER_NATIVE_START, request.getNativeStartTime());
                }

                // The trace is stored before the stage is stamped, so the new trace also receives
                // INVOKE_MSI_NATIVE_START with the current time.
                activeTraces.put(traceId, trace);

            }

            if (trace != null) {
                // 记录请求阶段时间戳
                if(trace.timestamps != null){
                    // A repeated stage overwrites its earlier timestamp.
                    trace.timestamps.put(stage, System.currentTimeMillis());
                }

            }

        } catch (Exception e) {
            MsiLogger.log("traceMsiRequestInvoke error for traceId: " + traceId + ", error: " + e.getMessage());
        }
    }


    /**
     * 移除API调用跟踪
     *
     */
    @Override
    public final ApiTrace removeTrace(String traceId) {
        if (TextUtils.isEmpty(traceId)) {
            return null;
        }
        // Returns the removed trace, or null if none was active; it then no longer takes part in
        // flushTraces.
        return activeTraces.remove(traceId);
    }


    /**
     * 计算性能数据
     *
     * @return 计算后的性能数据字典
     */
    @Override
    public final JSONObject calculateReportData(JSONObject originalReportData) {
        JSONObject reportData = new JSONObject();
        boolean hasValidData = false;

        try {
            // ALL_TRACE_KEYS runs from the last callback stage back to the front-end start. Once a
            // positive value is seen, that key and every key after it are written, with missing
            // ones as 0. Example: if only INVOKE_MSI_NATIVE_END is 1200 and
            // INVOKE_MSI_NATIVE_START is 1000, the output has eight keys: those two, plus SDK end,
            // SDK start and the four container and front-end start keys, all 0. If no key is
            // positive, the result is empty.
            for (String key : ALL_TRACE_KEYS) {
                // A missing key reads as -1, which is never valid and becomes 0 once written.
                long timestamp = originalReportData.optLong(key, -1);

                // 只有当字段的值大于0时，才将其视为有效
                if (timestamp > 0) {
                    hasValidData = true;
                }

                if (hasValidData) {
                    // 如果时间戳不存在或小于0，则记为0
                    reportData.put(key, Math.max(timestamp, 0));
                }
            }
        } catch (Exception e) {
            MsiLogger.log("calculateReportData error: " + e.getMessage());
        }

        return reportData;
    }

    /**
     * 在销毁时刷新所有未处理的trace数据
     */
    @Override
    public final void flushTraces() {
        if (activeTraces.isEmpty()) {
            return;
        }
        List<Log> logList = new ArrayList<>();
        // Removing entries while iterating a ConcurrentHashMap key set is allowed. A key another
        // thread already removed yields null and is skipped below.
        Iterator<String> iterator = activeTraces.keySet().iterator();
        while (iterator.hasNext()) {
            String traceId = iterator.next();
            final ApiTrace traceData = activeTraces.remove(traceId);
            if (traceData == null) {
                continue;
            }

            try {
                JSONObject originalReportData = traceData.timestamps;

                JSONObject processedReportData = calculateReportData(originalReportData);

                // Traces without any positive timestamp produce no log.
                if (processedReportData.length() <= 0) {
                    continue;
                }

                // Each log carries the trace's identity fields as optional data and the trimmed
                // timestamps as a JSON string in details.
                Log log = new Log.Builder(null)
                        .tag("msi.api.execute")
                        .optional(buildReportMap(traceData))
                        .reportChannel("prism-report-knb")
                        .details(processedReportData.toString())
                        .build();
                logList.add(log);
            } catch (Exception e) {
                MsiLogger.log("onDestroy process traceData error for traceId: " + traceData.traceId + ", error: " + e.getMessage());
            }
        }

        if (!logList.isEmpty()) {
            try {
                // All collected logs go out in a single call; a failure there is only logged, and
                // the traces are still discarded.
                Babel.logRT(logList);
            } catch (Exception e) {
                MsiLogger.log("onDestroy report error: " + e.getMessage());
            }
        }

        // 清空所有跟踪数据
        activeTraces.clear();
        // Both maps are cleared after reporting, including callback links still waiting for their
        // container end and any trace added during the loop.
        nativeToTraceId.clear();
    }

    /**
     * 构建报告数据Map
     *
     * @return 报告数据Map
     */
    protected final Map<String, Object> buildReportMap(ApiTrace traceData) {
        // Keys match the report schema; "$sr" reuses the sampling-rate key from the request trace
        // object.
        Map<String, Object> map = new HashMap<>();
        map.put("apiName", traceData.apiName);
        map.put("env", traceData.env);
        map.put("$sr", traceData.samplingRate);
        map.put("scope", traceData.scope);
        map.put("traceId", traceData.traceId);
        map.put("bundle_name", traceData.bundleName);
        map.put("report_source", "native");
        map.put("containerStage", traceData.containerStage);
        return map;
    }
}
