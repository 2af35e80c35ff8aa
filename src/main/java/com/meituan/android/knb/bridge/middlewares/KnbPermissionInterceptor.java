/*
 * Gates MSI API calls on a session check recorded earlier in the request's custom data JSON. The
 * intercept method parses that JSON and reads "isSessionIdValid" and "invokeType". A valid session
 * passes the request on through the chain. Otherwise it builds a negative response with code 401
 * and the invalid-session message, notifies the request's callback, and returns that response
 * without passing the request on. A null request, or custom data that is empty or yields no JSON
 * object, passes through with no check at all.
 */
package com.meituan.android.knb.bridge.middlewares;

import android.text.TextUtils;

import com.meituan.android.knb.common.JsonUtils2;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.api.r;
import com.meituan.msi.bean.ApiException;

import org.json.JSONObject;

/**
 * sdk的sessionId校验功能等同于bridge中的权限
 */

public final class KnbPermissionInterceptor implements com.meituan.msi.interceptor.b {
    public static final String LOG_TAG = "KnbBridgeInterceptor";
    public static final String INVALID_SESSION_MESSAGE = "sessionId 无效";

    static {
        Paladin.record(-2148103103054413974L);
    }

    @Override
    public ApiResponse<?> a(com.meituan.msi.interceptor.b.a chain) throws ApiException {
        KnbLog.info("knb_bridge", LOG_TAG, "KnbPermissionInterceptor intercept begin");

        ApiRequest<?> request = chain.a();
        if (request == null) {
            KnbLog.warn("knb_bridge", LOG_TAG, "request is null");
            // A null request is still handed on, so the chain decides how to handle it.
            return chain.a(null);
        }

        String requestData = request.getOriginRequestData();
        String customData = request.getCustomData();

        // sessionId校验结果从request的customData中获取
        JSONObject customDataJson = parseCustomData(customData);
        if (customDataJson == null) {
            // customData解析失败或为空，进行兜底处理
            KnbLog.debug("knb_bridge", LOG_TAG, "customDataJson is null, proceeding without validation");
            return chain.a(request);
        }

        // optBoolean yields false when the key is missing, so {"invokeType":"returnValue"} with no
        // flag is rejected, while {"isSessionIdValid":true} proceeds.
        boolean sessionIdValid = customDataJson.optBoolean("isSessionIdValid");
        // May be null when the type is absent or unrecognised; that null is passed into the
        // negative response unchanged.
        ApiResponse.InvokeType invokeType = parseInvokeType(customDataJson);

        if (!sessionIdValid) {
            KnbLog.debug("knb_bridge", LOG_TAG, "sessionId 权限校验失败, requestData is: " + requestData);
            try {
                ApiResponse<?> response = ApiResponse.negativeResponse(request, 401, INVALID_SESSION_MESSAGE, null,
                        invokeType, r.b(59995));
                ApiResponse.notifyNegativeResult(request.callback(), response);
                return response;
            } catch (Exception e) {
                KnbLog.error("knb_bridge", LOG_TAG, "sessionId 权限校验失败且无法返回结果, 异常信息: " + e.getMessage(), e);
                ApiResponse<?> response = ApiResponse.negativeResponse(request, e, invokeType, r.b(59995));
                ApiResponse.notifyNegativeResult(request.callback(), response);
                return response;
            }
        }

        KnbLog.info("knb_bridge", LOG_TAG, "sessionId 权限校验成功, requestData is: " + requestData);
        return chain.a(request);
    }

    /**
     * 解析customData JSON对象
     *
     * @param customData 自定义数据字符串
     * @return JSONObject对象，为空时返回null
     */
    private JSONObject parseCustomData(String customData) {
        if (TextUtils.isEmpty(customData)) {
            KnbLog.debug(LOG_TAG, LOG_TAG, "parseCustomData customData is empty");
            return null;
        }

        // Whatever the JSON helper returns is used as-is; a null result makes intercept skip
        // validation.
        return JsonUtils2.fromJson(customData, JSONObject.class);
    }

    /**
     * 解析调用类型 从customDataJson中解析调用类型，支持callbackValue和returnValue两种类型
     *
     * @param customDataJson customData的JSON对象
     * @return InvokeType枚举值，解析失败时返回null
     */
    private ApiResponse.InvokeType parseInvokeType(JSONObject customDataJson) {
        // optString returns an empty string for a missing key, which the emptiness check below
        // turns into null.
        String invokeTypeStr = customDataJson.optString("invokeType");

        if (TextUtils.isEmpty(invokeTypeStr)) {
            return null;
        }

        // Matching is an exact, case-sensitive comparison with each enum constant's getName(); for
        // example "callbackValue" matches but "CallbackValue" does not.
        if (TextUtils.equals(invokeTypeStr, ApiResponse.InvokeType.callbackValue.getName())) {
            return ApiResponse.InvokeType.callbackValue;
        }

        if (TextUtils.equals(invokeTypeStr, ApiResponse.InvokeType.returnValue.getName())) {
            return ApiResponse.InvokeType.returnValue;
        }

        // Any other non-empty string also yields null.
        return null;
    }

    @Override
    public int a() {
        return 10;
    }
}
