/*
 * Reads "version" from the message's params and passes it to the loader's native engine as the
 * offline version of "mscsdk_base" under "msc". Empty content, missing params, bad JSON or an
 * empty version each make it stop without changing anything. In every case the caller still gets
 * an empty result.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public final class MockOfflineBasePackageInterceptor extends BaseInterceptor {

    // mock离线基础依赖包
    public static final String TAG = "NativeMockOfflineBasePackage";

    @Override
    public String getMethodName() {
        return "MSCNative.mockOfflineBasePackage";
    }

    @Override
    public boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean messageBean, @NonNull String content) {
        applyOfflineBasePackage(content);
        sendEmptyResult(webSocket, messageBean);
        ReporterLogger.info(TAG, "MockOfflineBasePackage success");
        return true;
    }

    /**
     * Each early return leaves the offline version as it was. Only the JSON and version failures
     * are logged.
     */
    private void applyOfflineBasePackage(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String version;
        try {
            JSONObject paramsJsonObject = new JSONObject(content).optJSONObject("params");
            if (paramsJsonObject == null) {
                return;
            }
            // optString returns an empty string for a missing key, so the isEmpty check below
            // handles both absent and blank versions.
            version = paramsJsonObject.optString("version");
        } catch (JSONException e) {
            ReporterLogger.logException(TAG, "mockOfflineBasePackage parse json error", e);
            return;
        }
        if (TextUtils.isEmpty(version)) {
            ReporterLogger.error(TAG, "mockOfflineBasePackage version is empty");
            return;
        }
        //MSC完整初始化
        MSCEnvHelper.ensureFullInited();
        // This runs only after ensureFullInited, which keeps that order: full initialization
        // first, then the loader lookup and the version change.
        DDLoaderFactory.getLoader("mscsdk").nativeEngine.setOfflineVersion("msc", "mscsdk_base", version);
    }
}
