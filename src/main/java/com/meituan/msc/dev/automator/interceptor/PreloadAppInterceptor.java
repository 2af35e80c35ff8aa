/*
 * Handles MSCNative.preloadApp by reading appId and path from the raw message JSON and starting an
 * asynchronous preload of that app. intercept replies with an empty result only when preloadApp
 * accepted the request; otherwise it sends nothing and returns false. The callback only logs the
 * preload's outcome and never sends it back, so the reply means the preload was started, not that
 * it finished.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.preload.PreloadManager;
import com.meituan.msc.modules.preload.PreloadResultData;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreloadAppInterceptor extends BaseInterceptor {
    static {
        Paladin.record(-5499243980847935990L);
    }

    public static final String TAG = "NativePreloadAppInterceptor";

    @Override
    public final String getMethodName() {
        return "MSCNative.preloadApp";
    }

    @Override
    public final boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean message, @NonNull String messageStr) {
        boolean preload = preloadApp(messageStr);
        if (preload) {
            sendEmptyResult(webSocket, message);
        }
        return preload;
    }

    /**
     * Returns false for an empty string, unparseable JSON, a missing params object or an empty
     * appId, and true once the preload has been handed to PreloadManager.
     */
    private boolean preloadApp(String webSocketMessageStr) {
        if (TextUtils.isEmpty(webSocketMessageStr)) {
            return false;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(webSocketMessageStr);
        } catch (JSONException e) {
            return false;
        }
        final JSONObject params = jsonObject.optJSONObject("params");
        if (params == null) {
            return false;
        }

        final String appId = params.optString("appId");
        // optString yields an empty string when path is absent, so a preload without a path is
        // still started.
        final String path = params.optString("path");
        if (TextUtils.isEmpty(appId)) {
            return false;
        }

        // 执行预下载的操作
        MSCEnvHelper.ensureFullInited();
        // ensureFullInited runs first on this thread, before the preload is scheduled. appId and
        // path are final so the anonymous callback can capture them for its log messages.
        PreloadManager.getInstance().preload(MSCEnvHelper.getContext(), appId, path, false,
                new com.meituan.msc.common.framework.Callback<PreloadResultData>() {
                    @Override
                    public void onSuccess(PreloadResultData preloadResultData) {
                        logSuccess(preloadResultData);
                    }

                    private void logSuccess(PreloadResultData preloadResultData) {
                        ReporterLogger.info(TAG, "preload success for appId: " + appId + ", path: " + path);
                    }

                    @Override
                    public void onFail(String errMsg, Exception exception) {
                        ReporterLogger.info(TAG, "preload fail for appId: " + appId + ", path: " + path + ", errMsg: " + errMsg);
                    }

                    @Override
                    public void onCancel() {
                        ReporterLogger.info(TAG, "preload cancel for appId: " + appId + ", path: " + path);
                    }
                });
        return true;
    }
}
