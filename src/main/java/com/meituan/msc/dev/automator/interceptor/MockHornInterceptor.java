/*
 * Applies settings from the message's "params" object to the base class's shared preferences.
 * Keep-alive time and the two update-check intervals come from "msc_config", and the preload flag
 * comes from "msc_preload". Each setter parses the whole content again on its own. A missing
 * object, a non-positive number or bad JSON in one setter only skips that setting, and the others
 * still run. After all four setters run, the caller always gets an empty result, whichever values
 * were written.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改horn的配置
 */
public final class MockHornInterceptor extends BaseInterceptor {

    public static final String TAG = "NativeChangeHornInterceptor";

    /**
     * These constants are the preference keys. Keep-alive and enablePreload use the same key in
     * the incoming JSON, but the two intervals are read from "batch_update_time" and
     * "background_update_time".
     */
    public static final String KEEP_ALIVE_TIME_KEY = "keep_alive_time";
    public static final String BATCH_CHECK_UPDATE_TIME_INTERVAL_KEY = "batch_check_update_time_interval";
    public static final String BACKGROUND_CHECK_UPDATE_TIME_INTERVAL_KEY = "background_check_update_time_interval";
    public static final String ENABLE_PRELOAD_KEY = "enablePreload";

    public MockHornInterceptor() {
    }

    @Override
    public String getMethodName() {
        return "MSCNative.mockHorn";
    }

    /**
     * The four setters are independent and write through apply(), so their order has no effect on
     * the result. The method returns true and sends an empty result even when nothing was written.
     */
    @Override
    public boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean messageBean, @NonNull String content) {
        // 修改后台保活时间
        setKeepAliveTime(content);

        // 修改定时检测更新装饰器的定时任务间隔时间
        setBatchCheckInterval(content);

        // 修改后台检测更新装饰器的定时任务间隔时间
        setBackgroundCheckInterval(content);

        // 修改是否开启预下载
        setEnablePreload(content);

        sendEmptyResult(webSocket, messageBean);
        ReporterLogger.info(TAG, "mockHorn success");
        return true;
    }

    private void setKeepAliveTime(String content) {
        try {
            JSONObject paramsJsonObject = new JSONObject(content).optJSONObject("params");
            if (paramsJsonObject == null) {
                return;
            }
            JSONObject mscConfig = paramsJsonObject.optJSONObject("msc_config");
            if (mscConfig == null) {
                return;
            }

            // optLong falls back to 0 when the key is absent or not numeric, and the guard below
            // turns that into a skip. Unlike the two intervals, this value is stored as given,
            // with no seconds-to-milliseconds conversion.
            long keepAliveTime = mscConfig.optLong(KEEP_ALIVE_TIME_KEY, 0);
            if (keepAliveTime <= 0) {
                return;
            }

            getSharedPreferences().edit().putLong(KEEP_ALIVE_TIME_KEY, keepAliveTime).apply();
        } catch (JSONException e) {
            ReporterLogger.error(TAG, e);
        }
    }

    private void setBackgroundCheckInterval(String content) {
        try {
            JSONObject paramsJsonObject = new JSONObject(content).optJSONObject("params");
            if (paramsJsonObject == null) {
                return;
            }
            JSONObject mscConfig = paramsJsonObject.optJSONObject("msc_config");
            if (mscConfig == null) {
                return;
            }

            // 如果不存在或这个值小于等于0，则不需要修改后台检测更新装饰器的定时任务间隔时间
            long backgroundUpdateTime = mscConfig.optLong("background_update_time", 0);
            if (backgroundUpdateTime <= 0) {
                return;
            }

            // 配置中的值以秒为单位，存储为毫秒
            getSharedPreferences().edit().putLong(BACKGROUND_CHECK_UPDATE_TIME_INTERVAL_KEY, backgroundUpdateTime * 1000L).apply();
        } catch (JSONException e) {
            ReporterLogger.error(TAG, e);
        }
    }

    private void setBatchCheckInterval(String content) {
        try {
            JSONObject paramsJsonObject = new JSONObject(content).optJSONObject("params");
            if (paramsJsonObject == null) {
                return;
            }
            JSONObject mscConfig = paramsJsonObject.optJSONObject("msc_config");
            if (mscConfig == null) {
                return;
            }

            // 如果不存在或这个值小于等于0，则不需要修改定时检测更新装饰器的定时任务间隔时间
            long batchUpdateTime = mscConfig.optLong("batch_update_time", 0);
            if (batchUpdateTime <= 0) {
                return;
            }

            // 配置中的值以秒为单位，存储为毫秒
            getSharedPreferences().edit().putLong(BATCH_CHECK_UPDATE_TIME_INTERVAL_KEY, batchUpdateTime * 1000L).apply();
        } catch (JSONException e) {
            ReporterLogger.error(TAG, e);
        }
    }

    private void setEnablePreload(String content) {
        try {
            JSONObject paramsJsonObject = new JSONObject(content).optJSONObject("params");
            if (paramsJsonObject == null) {
                return;
            }
            JSONObject mscPreload = paramsJsonObject.optJSONObject("msc_preload");
            if (mscPreload == null) {
                return;
            }

            // If "msc_preload" is present but has no enablePreload key, the default false is still
            // written, so preload ends up off rather than unchanged.
            boolean enablePreload = mscPreload.optBoolean(ENABLE_PRELOAD_KEY, false);
            getSharedPreferences().edit().putBoolean(ENABLE_PRELOAD_KEY, enablePreload).apply();
        } catch (JSONException e) {
            ReporterLogger.error(TAG, e);
        }
    }
}
