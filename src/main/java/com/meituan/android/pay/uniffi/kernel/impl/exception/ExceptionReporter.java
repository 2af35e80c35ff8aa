/*
 * Builds a JSON error record from a message and posts it asynchronously, as a form field, to a
 * remote log endpoint. reportError fills the record and adds device data from buildDeviceMetrics.
 * It wraps the record in a one-element JSON array and hands the string to sendReport. sendReport
 * picks the endpoint via getBaseUrl or a fixed test URL, takes the shared Retrofit from
 * RetrofitProvider and enqueues the post with a ReportResponseCallback, which logs the outcome
 * through logReportResult. Each method first asks PatchProxy and, when it supports the call,
 * delegates entirely to it.
 */
package com.meituan.android.pay.uniffi.kernel.impl.exception;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.impl.env.DeviceEnv;
import com.meituan.android.regioninfo.serviceinterface.RegionInfoLoader;
import com.meituan.android.regioninfo.serviceinterface.utils.RegionInfoServiceLocator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.f;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 错误日志上报器
 * 用于将错误日志上报到 Raptor 服务
 */
public final class ExceptionReporter {
    public static final String TAG = "ExceptionReporter";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4110711049417072104L);
    }

    /**
     * Called by ReportResponseCallback to write the upload outcome to the debug log; the boolean
     * picks the success or failure prefix.
     */
    public static void logReportResult(boolean success, String result) {
        Object[] args = {Byte.valueOf(success ? (byte) 1 : 0), result};
        ChangeQuickRedirect changeQuickRedirect = ExceptionReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6173b8baaaaa6329189870fc8cde022d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6173b8baaaaa6329189870fc8cde022d");
        } else {
            Log.d(TAG, (success ? "错误日志上报成功: " : "错误日志上报失败: ") + result);
        }
    }

    /**
     * Entry point used by ErrorReporterImpl. Every exception thrown while building or sending the
     * record is swallowed, so a reporting failure never reaches the caller and leaves no log
     * entry.
     */
    public static void reportError(String message) {
        Object[] args = {message};
        ChangeQuickRedirect changeQuickRedirect = ExceptionReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7d3d77e34e1861ff3a9e184294acc04e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7d3d77e34e1861ff3a9e184294acc04e");
            return;
        }
        try {
            JSONObject report = new JSONObject();
            String project = "com.sankuai.wasai.mtp.platform";
            report.put("project", project);
            report.put("category", "jsError");
            String level = "error";
            report.put("level", level);
            String fallbackMessage = "message did not get";
            // A null or empty message becomes the fallback text, so content is never empty. For
            // example, a 250-character message is sent whole as content but cut to its first 199
            // characters for secCategory.
            String content = TextUtils.isEmpty(message) ? fallbackMessage : message;
            // secCategory is limited to the first 199 characters
            report.put("secCategory", content.length() > 199 ? content.substring(0, 199) : content);
            report.put("content", content);
            report.put("unionId", DeviceEnv.getTimeZone());
            report.put("timestamp", System.currentTimeMillis());
            report.put("resourceUrl", "");
            report.put("realUrl", "");
            report.put("pageUrl", "");
            report.put("os", "Android");
            // The flat device map becomes a nested JSON object inside the record.
            report.put("dynamicMetric", new JSONObject(buildDeviceMetrics()));
            // The endpoint takes an array of records; each call sends exactly one.
            JSONArray reports = new JSONArray();
            reports.put(report);
            sendReport(reports.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the serialized array as form field c, with fixed query parameters and headers. The
     * request is enqueued, so this returns before any response arrives and the outcome is known
     * only to ReportResponseCallback.
     */
    private static void sendReport(String payload) {
        Object[] args = {payload};
        ChangeQuickRedirect changeQuickRedirect = ExceptionReporter.changeQuickRedirect;
        if (!PatchProxy.isSupport(args, null, changeQuickRedirect, true, "03aa25e32e4218950f1e33bf1797387a", 4611686018427387904L)) {
            Map<String, String> params = new HashMap<>();
            params.put("v", "1");
            params.put("sdk", "1.10.1");
            params.put("pageId", "owl-mtp-platform");
            params.put("webVersion", "0.0.7");
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", "*/*");
            headers.put("Accept-Language", "zh-CN,zh;q=0.9");
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            headers.put("Referer", "https://recce.example/");
            Map<String, Object> fields = new HashMap<>();
            fields.put("c", payload);
            String baseUrl = getBaseUrl() + "api/log/";
            String region = DeviceEnv.getRegion();
            String testRegion = "test";
            // Region "test" replaces the computed endpoint entirely, whatever the region config
            // holds.
            if (testRegion.equals(region)) {
                baseUrl = "https://catfront-test.example/api/log/";
            }
            Retrofit retrofit = RetrofitProvider.getRetrofit();
            // With no Retrofit instance the report is dropped, and nothing is logged.
            if (retrofit != null) {
                ExceptionReporterService exceptionReporterService = retrofit.create(ExceptionReporterService.class);
                f<ResponseBody> callback = new ReportResponseCallback();
                exceptionReporterService.postError(baseUrl, params, headers, fields).enqueue(callback);
            }
        } else {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "03aa25e32e4218950f1e33bf1797387a");
        }
    }

    private static void logResult(boolean success, String result) {
        Object[] args = {Byte.valueOf(success ? (byte) 1 : 0), result};
        ChangeQuickRedirect changeQuickRedirect = ExceptionReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6173b8baaaaa6329189870fc8cde022d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6173b8baaaaa6329189870fc8cde022d");
        } else {
            Log.d(TAG, (success ? "错误日志上报成功: " : "错误日志上报失败: ") + result);
        }
    }

    private static String getBaseUrl() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExceptionReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a37ab5bd91cc6abf24527251461d921e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a37ab5bd91cc6abf24527251461d921e");
        }
        RegionInfoLoader regionInfoService = RegionInfoServiceLocator.getRegionInfoService();
        if (regionInfoService != null) {
            String config = regionInfoService.getConfig("Raptor.webUrl");
            if (!TextUtils.isEmpty(config)) {
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                sb.append(config);
                sb.append("/");
                return sb.toString();
            }
        }
        return "https://catfront.example/";
    }

    /**
     * Collects app and OS identifiers from DeviceEnv into a string map that reportError nests as
     * dynamicMetric; osName is fixed to Android.
     */
    private static Map<String, String> buildDeviceMetrics() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExceptionReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "84502b6863837061c1b568704dff788d", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "84502b6863837061c1b568704dff788d");
        }
        Map<String, String> metrics = new HashMap<>();
        metrics.put("appVersion", DeviceEnv.getAppVersion());
        metrics.put("appName", DeviceEnv.getAppId());
        metrics.put("uuid", DeviceEnv.getTimeZone());
        metrics.put("osVersion", DeviceEnv.getOsVersion());
        metrics.put("osName", "Android");
        return metrics;
    }
}
