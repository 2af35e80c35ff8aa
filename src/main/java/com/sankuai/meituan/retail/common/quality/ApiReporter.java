/*
 * Reports selected API results for monitoring. Given the Observable that produced a result, it
 * reads private fields by reflection to recover the original request's url and parameters. Only
 * the url's path is kept, and the shared ReportConfigManager decides whether any rule matches it.
 * On success, the matching rule's express picks part of the serialized data; on failure, the
 * response code, message and error are recorded instead. Both methods do nothing while the
 * switch_report_error switch is off. Both send the result to ErrorLogger under targetClass. While
 * the rule list is empty, no path matches and nothing is reported.
 */
package com.sankuai.meituan.retail.common.quality;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.o;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONObject;

import rx.Observable;

public final class ApiReporter {
    static {
        Paladin.record(-4124217064118564609L);
    }

    /**
     * Every ApiReporter shares this one manager. The rules it checks are a static list in
     * ReportConfigManager, so all reporters see the same config.
     */
    public static ReportConfigManager configManager;
    /**
     * Passed to ErrorLogger with every report as its source.
     */
    public Class<?> targetClass;

    static {
        configManager = new ReportConfigManager();
    }

    public ApiReporter(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * 必须在 Observable 的原始类型中调用
     */
    public final <T> void reportSuccess(@NonNull Observable<BaseResponse<T>> source, @Nullable T data) {
        // When the switch is off, the method returns before any reflection or serialization runs.
        if (!SwitchConfig.isSwitchOn("switch_report_error")) {
            return;
        }
        String[] info = extractRequestInfo(source);
        // Null when the Observable is not built the way extractRequestInfo expects, so the result
        // is dropped without a report.
        if (info == null) {
            return;
        }
        String url = info[0];
        String params = info[1];
        // 1. 判断是否应该上报
        String path = pathOf(url);
        boolean shouldReport = configManager.isReportUrl(path);
        // 2. 上报
        if (shouldReport) {
            String body;
            // A JSONObject already renders its JSON text through toString. Anything else goes
            // through Gson, where null data becomes the text "null", which only the "$" express
            // passes through.
            if (data instanceof JSONObject) {
                body = data.toString();
            } else {
                body = new Gson().toJson(data);
            }
            // 查找该接口配置的取值路径，未配置时取整个结果. The path matched is the one checked above.
            String express = configManager.findExpress(path);
            // findExpress can return a rule's express as is, even null. The extractor then returns
            // null, so content is null and msg becomes, for example, "a=1||null".
            String content = new JsonPathExtractor().extractJsonValue(body, express);
            String msg = params + "||" + content;

            if (AppEnv.isDebugMode()) {
                if (content != null) {
                    AppLogger.logDebug(ErrorLogger.TAG, "length:" + content.length());
                }
                AppLogger.logDebug(ErrorLogger.TAG, msg);
            }
            // Success reports use the "ok" label through logError; failures use "failed" through
            // logFailure.
            ErrorLogger.logError(targetClass, "ok", msg);
        }
    }

    /**
     * response 有可能因异常为null
     */
    public final <T> void reportFailure(@NonNull Observable<BaseResponse<T>> source, ResponseWrapper<BaseResponse<T>> responseWrapper) {
        if (!SwitchConfig.isSwitchOn("switch_report_error")) {
            return;
        }
        String[] info = extractRequestInfo(source);
        if (info == null) {
            return;
        }
        String url = info[0];
        String params = info[1];
        // 1. 判断是否应该上报
        boolean shouldReport = configManager.isReportUrl(pathOf(url));
        // 2. 上报
        if (shouldReport) {
            StringBuilder content = new StringBuilder();
            // responseWrapper must not be null, but its response and error may each be null. When
            // both are null, content stays empty and msg ends in "||".
            if (responseWrapper.response != null) {
                content.append("code:")
                        .append(responseWrapper.response.code)
                        .append(" msg:")
                        .append(responseWrapper.response.msg);
            }
            if (responseWrapper.error != null) {
                // The error text follows the code and msg with no separator.
                content.append(responseWrapper.error.toString());
            }
            // For example, params "0 params" with code 1 and msg "x" and no error gives "0
            // params||code:1 msg:x".
            String msg = params + "||" + content.toString();
            if (AppEnv.isDebugMode()) {
                // Unlike reportSuccess, this logs the length of the whole msg, params included.
                AppLogger.logDebug(ErrorLogger.TAG, "length:" + msg.length());
                AppLogger.logDebug(ErrorLogger.TAG, msg);
            }
            ErrorLogger.logFailure(targetClass, "failed", msg);
        }
    }

    /**
     * Only the URI path is matched against the rules, so host and query do not matter. An empty or
     * unparsable url gives an empty path, and nothing is reported.
     */
    private static String pathOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = "";
        try {
            URI uri = new URI(url);
            path = uri.getPath();
        } catch (URISyntaxException e) {
            AppLogger.logThrowableWithTag(e);
        }
        return path;
    }

    /**
     * 通过反射取出原始请求的 url 和参数，失败时返回 null
     */
    @Nullable
    private String[] extractRequestInfo(Observable<?> source) {
        // Reads the private fields onSubscribe, then parent, then originalCall, by name from the
        // runtime classes. Any missing field or null link throws, and the exception is logged and
        // gives null.
        try {
            Field onSubscribeField = source.getClass().getDeclaredField("onSubscribe");
            onSubscribeField.setAccessible(true);
            Object onSubscribe = onSubscribeField.get(source);
            Field parentField = onSubscribe.getClass().getDeclaredField("parent");
            parentField.setAccessible(true);
            Object parent = parentField.get(onSubscribe);
            Field originalCallField = parent.getClass().getDeclaredField("originalCall");
            originalCallField.setAccessible(true);
            Object originalCall = originalCallField.get(parent);
            // If originalCall is not a Call, the method also returns null. Otherwise result[0]
            // holds the url and result[1] a parameter string that is never null.
            if (originalCall instanceof Call) {
                String[] result = new String[2];
                Request request = ((Call) originalCall).request();
                // 获取 url
                result[0] = request.url();
                // 获取表单参数
                if (request.body() instanceof o) {
                    o body = (o) request.body();
                    // A zero a(), and any body that is not an o, both give the literal "0 params".
                    if (body.a() == 0) {
                        result[1] = "0 params";
                    } else {
                        // Writes a(i), then "=", then c(i) for each index below a(), with "&"
                        // between entries but not after the last one.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < body.a(); i++) {
                            sb.append(body.a(i)).append("=").append(body.c(i));
                            if (i != (body.a() - 1)) {
                                sb.append("&");
                            }
                        }
                        result[1] = sb.toString();
                    }
                } else {
                    result[1] = "0 params";
                }
                return result;
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }
}
