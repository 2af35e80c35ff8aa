/*
 * Measures network health around retrofit calls and conversion of their responses. intercept tags
 * each outgoing request with a "request-belong" header and reports success or failure to
 * DebugConfig's monitor: a non-2xx code, a null response, a timeout or another exception each
 * count as failures. onConvertSuccess and onConvertError later read that header back from the
 * request and report the data_convert result under the same belong value. Each path first asks
 * SwitchManager whether its module ("network_request" or "data_convert") is enabled. When the
 * module is off, the call goes through with no header and no report.
 */
package com.sankuai.meituan.skyeye.library;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.exception.ConversionException;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;
import com.sankuai.meituan.skyeye.library.core.SwitchManager;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public final class NetworkMonitorInterceptor implements NetworkCallbackInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4363173231205312232L);
    }

    /**
     * Passed to DebugConfig.getBelong on every intercepted request to choose the belong value. It
     * stays false unless set through the boolean constructor.
     */
    public boolean useBelong = false;
    /**
     * Builds the failure payload for network_request reports. statusCode and errorReason are
     * packed into a Gson JSON string stored under errorMessage, next to belong and requestUrl. For
     * example, ("404", "responseCodeError", b, u) gives errorMessage as a JSON object holding both
     * fields. If serialization throws, errorMessage stays "".
     */
    private Map<String, String> errorInfo(String statusCode, String errorReason, final String belong,
                                          final String requestUrl) {
        // hot-patch dispatch
        Object[] args = {statusCode, errorReason, belong, requestUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "010f4a298f481b78c210f89e76a0b99d", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(args, this, redirect, false, "010f4a298f481b78c210f89e76a0b99d");
        }
        Map<String, String> failure = new HashMap<>();
        failure.put("statusCode", statusCode);
        failure.put("errorReason", errorReason);
        // Starts empty so a failed Gson serialization still leaves a non-null errorMessage.
        String errorInfo = "";
        try {
            errorInfo = new Gson().toJson(failure);
        } catch (Exception e) {
            //ignore
        }
        Map<String, String> errorMap = new HashMap<>();
        errorMap.put("belong", belong);
        errorMap.put("requestUrl", requestUrl);
        errorMap.put("errorMessage", errorInfo);
        return errorMap;
    }

    /**
     * Reports a successful conversion with the belong header and URL of the converted request.
     * This only happens while the data_convert switch is on.
     */
    @Override
    public void onConvertSuccess(Call call, Request request) {
        Object[] args = {call, request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5ef5efca764bcd4290961b5634fdf835", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5ef5efca764bcd4290961b5634fdf835");
            return;
        }
        if (!SwitchManager.getInstance().isEnabled("data_convert", null, false)) {
            if (DebugConfig.blockLogEnabled) System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", "data_convert", "null"));
            return;
        }

        Map<String, String> data = new HashMap<>();
        // A null request gives "" for both belong and requestUrl. A request that never passed the
        // enabled interceptor has no request-belong header.
        data.put("belong", request == null ? "" : request.header("request-belong"));
        data.put("requestUrl", request == null ? "" : request.url());
        if (DebugConfig.isDebug()) System.out.println("Bussiness-Monitor:Http:onConvertSuccess:" + data.toString());
        DebugConfig.getMonitor().reportSuccess("sdk_skyeye", "data_convert", "skyeye_data_convert_success", data);
    }

    /**
     * Reports a failed conversion as "skyeye_data_convert_other". Some failures are deliberately
     * left out, so this does not record every error.
     */
    @Override
    public void onConvertError(Call call, Request request, Throwable throwable) {
        Object[] args = {call, request, throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2f9b6ba9fa68d6372128e24880b546e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2f9b6ba9fa68d6372128e24880b546e0");
            return;
        }
        if (!SwitchManager.getInstance().isEnabled("data_convert", null, false)) {
            if (DebugConfig.blockLogEnabled) System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", "data_convert", "null"));
            return;
        }

        // A failure whose cause is the ApiException class named here is dropped without any
        // report. The class is matched by name, so this code needs no compile-time dependency on
        // it.
        if (throwable != null && throwable.getCause() != null && throwable.getCause().getClass() != null
                && TextUtils.equals(throwable.getCause().getClass().getName(), "com.meituan.passport.exception.ApiException")) {
            return;
        }

        String belong = request == null ? "" : request.header("request-belong");
        String url = request == null ? "" : request.url();
        String err = "";
        // A ConversionException wraps the real error, so its cause's message is used. A
        // ConversionException with no cause falls back to its own message. A null throwable gives
        // "".
        if (throwable instanceof ConversionException && throwable.getCause() != null) {
            err = throwable.getCause().getMessage();
        } else {
            err = throwable == null ? "" : throwable.getMessage();
        }

        Map<String, String> data = new HashMap<>();
        data.put("belong", belong);
        data.put("requestUrl", url);
        data.put("errorMessage", err);
        if (DebugConfig.isDebug()) System.out.println("Bussiness-Monitor:Http:onConvertError:" + data.toString());
        DebugConfig.getMonitor().reportFailure("sdk_skyeye", "data_convert", "skyeye_data_convert_other", "数据解析监控-其他", data);
    }

    public NetworkMonitorInterceptor() {
    }

    public NetworkMonitorInterceptor(boolean useBelong) {
        this.useBelong = useBelong;
    }

    /**
     * Wraps chain.proceed. It adds the belong header, classifies the outcome, reports it, and then
     * returns the response or rethrows the original exception unchanged.
     */
    @Override
    public Response2 intercept(Interceptor2.Chain chain) throws IOException {
        // With network_request disabled, the original request goes through untouched: no header is
        // added and nothing is reported.
        if (!SwitchManager.getInstance().isEnabled("network_request", null, false)) {
            if (DebugConfig.blockLogEnabled) System.out.println(String.format("Bussiness-Monitor:Report-Block:[module:%s],[type:%s]", "network_request", "null"));
            Request request = chain.request();
            return chain.proceed(request);
        }

        String belong = DebugConfig.getBelong(this.useBelong);
        Request request = chain.request();
        // A null request returns null without calling proceed and without any report.
        if (request == null) {
            return null;
        }

        // The request is rebuilt so that the belong value travels in the "request-belong" header.
        // The conversion callbacks read this same header name.
        Request.Builder newBuilder = request.newBuilder();
        newBuilder.addHeader("request-belong", belong);
        request = newBuilder.build();

        Response2 response2 = null;
        try {
            response2 = chain.proceed(request);
        } catch (SocketTimeoutException e) {
            Map<String, String> errorInfo = errorInfo("", e.getMessage(), belong, request.url());
            if (DebugConfig.isDebug()) System.out.println("Bussiness-Monitor:responseTimeOut:Error:" + errorInfo.toString());
            DebugConfig.getMonitor().reportFailure("sdk_skyeye", "network_request", "skyeye_network_request_timeout", "网络监控-网络超时", errorInfo);
            throw e;
        } catch (Exception e) {
            Map<String, String> errorInfo = errorInfo("", e.getMessage(), belong, request.url());
            if (DebugConfig.isDebug()) System.out.println("Bussiness-Monitor:exception:Error:" + errorInfo.toString());
            String message = e.getMessage();
            // Interruption ("Interrupted while…") and "Already canceled" messages are rethrown
            // without a report, so cancelled calls do not count as failures. The payload built
            // above is still printed in debug.
            if (!TextUtils.isEmpty(message) && (message.startsWith("Interrupted while") || message.equals("Already canceled"))) {
                throw e;
            }

            // Other exceptions are sorted by message text. "read timeout" or "Timeout waiting"
            // goes to the timeout key. A null or empty message, or one without either spelling,
            // goes to "other".
            if (TextUtils.isEmpty(message) || (!message.contains("timeout") && !message.contains("Timeout"))) {
                DebugConfig.getMonitor().reportFailure("sdk_skyeye", "network_request", "skyeye_network_request_other", "网络监控-其他", errorInfo);
            } else {
                DebugConfig.getMonitor().reportFailure("sdk_skyeye", "network_request", "skyeye_network_request_timeout", "网络监控-网络超时", errorInfo);
            }
            throw e;
        }

        if (response2 == null) {
            Map<String, String> errorInfo = errorInfo("", "respense empty", belong, request.url());
            if (DebugConfig.isDebug()) System.out.println("Bussiness-Monitor:respenseEmpty:Error:" + errorInfo.toString());
            DebugConfig.getMonitor().reportFailure("sdk_skyeye", "network_request", "skyeye_network_request_other", "网络监控-其他", errorInfo);
        } else if (response2.code() >= 300 || response2.code() < 200) { //错误
            Map<String, String> errorInfo = errorInfo(String.valueOf(response2.code()), "responseCodeError", belong, request.url());
            if (DebugConfig.isDebug()) System.out.println("Bussiness-Monitor:responseCode:Error:" + errorInfo.toString());
            DebugConfig.getMonitor().reportFailure("sdk_skyeye", "network_request", "skyeye_network_request_other", "网络监控-其他", errorInfo);
        } else {
            Map<String, String> data = new HashMap<>();
            data.put("belong", belong);
            data.put("requestUrl", request.url());
            if (DebugConfig.isDebug()) System.out.println("Bussiness-Monitor:response:success:" + data.toString());
            DebugConfig.getMonitor().reportSuccess("sdk_skyeye", "network_request", "skyeye_network_request_success", data);
        }
        return response2;
    }
}
