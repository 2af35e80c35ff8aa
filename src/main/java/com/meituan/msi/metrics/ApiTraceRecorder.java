/*
 * Declares the timestamp keys for each milestone of an API request and its callback, the ApiTrace
 * record that stores them, and the operations a trace recorder provides, from recording stages to
 * computing and flushing report data.
 */
package com.meituan.msi.metrics;

import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.bean.MsiCallback;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求过程时间追踪录制
 *
 **/
public interface ApiTraceRecorder {
    // JS API调用链路里程碑常量
    // 前端收到api请求
    String INVOKE_MSI_FE_START = "msi_invoke_msi_fe_start";
    // 传递请求给容器
    String INVOKE_CONTAINER_FE_START = "msi_invoke_container_fe_start";
    // 容器收到api请求后调用Msi Native
    String INVOKE_CONTAINER_FE_END = "msi_invoke_container_fe_end";
    // 容器收到api请求
    String INVOKE_CONTAINER_NATIVE_START = "msi_invoke_container_native_start";
    // Msi Native收到api请求
    String INVOKE_MSI_NATIVE_START = "msi_invoke_msi_native_start";
    // Msi Native耗时
    String INVOKE_SDK_START ="msi_invoke_sdk_start";
    /**
     * SDK start and end bracket the SDK's own work inside native handling.
     */
    String INVOKE_SDK_END ="msi_invoke_sdk_end";
   // Msi Native处理完成，准备回调前端
    String INVOKE_MSI_NATIVE_END = "msi_invoke_msi_native_end";
    // 容器调用回调后发送数据给前端
    String INVOKE_CONTAINER_NATIVE_END = "msi_invoke_container_native_end";
    // JS API回调链路阶段
    String CALLBACK_CONTAINER_FE_START = "msi_callback_container_fe_start";
    /**
     * Callback stages on the front end, after the container has delivered the result.
     */
    String CALLBACK_MSI_FE_START = "msi_callback_msi_fe_start";
    String CALLBACK_MSI_FE_END = "msi_callback_msi_fe_end";

    /**
     * The order here, newest stage first, matters: calculateReportData drops leading keys until it
     * meets the first positive timestamp.
     */
    List<String> ALL_TRACE_KEYS =  Arrays.asList(CALLBACK_MSI_FE_END,CALLBACK_MSI_FE_START,CALLBACK_CONTAINER_FE_START
            ,INVOKE_CONTAINER_NATIVE_END,INVOKE_MSI_NATIVE_END,INVOKE_SDK_END,INVOKE_SDK_START,INVOKE_MSI_NATIVE_START
            ,INVOKE_CONTAINER_NATIVE_START,INVOKE_CONTAINER_FE_END,INVOKE_CONTAINER_FE_START,INVOKE_MSI_FE_START);

    /**
     * One in-flight API call. timestamps maps the key constants above to millisecond times, and it
     * starts as an empty, non-null object.
     */
    final class ApiTrace {
        public String apiName;
        public String env;
        public float samplingRate;
        public String scope;
        public String traceId;
        public String bundleName = "";
        public Boolean syncApi;
        public String containerStage = "";
        public JSONObject timestamps = new JSONObject();
    }

    /**
     * 从回调事件中提取追踪ID
     *
     */
    String extractTraceId(MsiCallback msiCallback, JSONObject msiFeData, JSONObject callbackData) throws JSONException;

    /**
     * 记录回调阶段开始时间
     *
     */
    void recordCallbackStage(MsiCallback msiCallback, JSONObject callbackData, JSONObject originalResult);


    /**
     * In ApiMetricsTracker, only the INVOKE_MSI_NATIVE_START stage creates a trace; other stages
     * only stamp an existing one.
     */
    void recordRequestStage(ApiRequest request, String stage);


    /**
     * 标记容器API端调用结束
     */
    void markContainerInvokeEnd(String containerCallbackId);

    /**
     * 标记Msi Native callback回调的结束时间
     */
    void markMsiNativeCallback(String containerCallbackId, String traceId);

    /**
     * 清理指定trace
     */
    ApiTrace removeTrace(String traceId);

    /**
     * Returns a new object holding only the trimmed keys; the input is left unchanged.
     */
    JSONObject calculateReportData(JSONObject originalReportData);

    /**
     * Reports and clears every active trace at once.
     */
    void flushTraces();

    /**
     * 重置状态
     */
    void reset();


}
