/*
 * Takes appId and publishId from the message's params and, after full MSC initialization, passes
 * them to a callback read by reflection from a static field of AdaptorCore. Invalid or incomplete
 * input ends the work early with a log entry. The caller always gets an empty result and true,
 * whether or not the callback ran.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.mercury.msc.adaptor.callback.StringPairCallback;
import com.meituan.android.mercury.msc.adaptor.core.AdaptorCore;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.lang.reflect.Field;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public final class MockOfflineBizPackageInterceptor extends BaseInterceptor {

    // mock离线业务依赖包
    public static final String TAG = "NativeMockOfflineBizPackage";

    @Override
    public String getMethodName() {
        return "MSCNative.mockOfflineBizPackage";
    }

    @Override
    public boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean messageBean, @NonNull String content) {
        applyOfflineBizPackage(content);
        sendEmptyResult(webSocket, messageBean);
        ReporterLogger.info(TAG, "MockOfflineBasePackage success");
        return true;
    }

    /**
     * Both fields are required. optString gives an empty string when a key is missing, so either
     * one missing or blank stops the work here.
     */
    private void applyOfflineBizPackage(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String appId;
        String publishId;
        try {
            JSONObject paramsJsonObject = new JSONObject(content).optJSONObject("params");
            if (paramsJsonObject == null) {
                return;
            }
            appId = paramsJsonObject.optString("appId");
            publishId = paramsJsonObject.optString("publishId");
        } catch (JSONException e) {
            ReporterLogger.logException(TAG, "mockOfflineBizPackage parse json error", e);
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(publishId)) {
            ReporterLogger.error(TAG, "mockOfflineBizPackage appId or publishId is empty");
            return;
        }
        //MSC完整初始化
        MSCEnvHelper.ensureFullInited();
        // Reflection failures, a null value in the field and a failed cast are all caught as
        // Throwable and logged. Because of that, this method never throws to intercept.
        try {
            // 通过反射取到离线appId监听器
            Field field = AdaptorCore.class.getDeclaredField("b");

            // getDeclaredField finds the field whatever its access level, and setAccessible lets a
            // non-public field be read. field.get(null) works only because the field is static.
            field.setAccessible(true);
            StringPairCallback listener = (StringPairCallback) field.get(null);
            listener.onResult(appId, publishId);
        } catch (Throwable throwable) {
            ReporterLogger.logException(TAG, "mockOfflineBizPackage\u62ff\u4e0d\u5230offlineAppIdListener\u7684\u53cd\u5c04", throwable);
        }
    }
}
