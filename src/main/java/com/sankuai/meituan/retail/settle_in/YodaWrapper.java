/*
 * Registers the risk-verification SDK's plugins once and passes verification outcomes on to
 * registered callbacks. On first use, the singleton registers a network-environment plugin and a
 * fingerprint plugin, and it logs rather than throws if registration fails. startYodaPage stores
 * the caller's callback under a random UUID key and passes that key to RetailYodaLoadActivity.
 * Later, dispatchResult calls every stored callback: onSuccess for code 0 and onError otherwise.
 * Entries stay in the map until unregisterResultCallback is called with their key.
 */
package com.sankuai.meituan.retail.settle_in;

import android.app.Activity;
import android.util.Log;

import com.meituan.android.yoda.plugins.YodaFingerPrintPlugin;
import com.meituan.android.yoda.plugins.YodaNetEnvPlugin;
import com.meituan.android.yoda.plugins.YodaPluginManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.fingerprint.FingerPrintManager;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Risk verification service wrapper
 *
 */
public final class YodaWrapper {
    public static final String LOG_TAG = "RetailYodaWrapper";
    /**
     * Maps UUID keys to callbacks. dispatchResult calls all of these entries, not only the one
     * matching a particular key.
     */
    public final Map<String, YodaResultCallback> yodaResultCallbacks;
    public static final int FAILURE_CODE = -1;
    public static final int DEFAULT_CODE = 0;

    public static YodaWrapper getInstance() {
        return YodaWrapperHolder.getInstance();
    }

    private YodaWrapper() {
        yodaResultCallbacks = new HashMap<>();
        // One try covers both registrations, so if the net-env registration throws, the
        // fingerprint plugin is not registered. The instance is still created with an empty map.
        try {
            registerNetEnvHook();
            YodaPluginManager.getInstance().registerFingerPrintPlugin(new YodaFingerPrintPlugin() {
                @Override
                public String requestfingerPrint() {
                    // The fingerprint is fetched from FingerPrintManager each time the SDK asks
                    // for it.
                    return FingerPrintManager.getInstance().getDeviceFingerprint();
                }
            });
        } catch (Exception e) {
            Log.e(LOG_TAG, "yoda sdk init: 失败" + e.getMessage());
        }
    }

    private static final class YodaWrapperHolder {
        public static final YodaWrapper INSTANCE = new YodaWrapper();

        public static YodaWrapper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * getNetEnv is evaluated on every call. It returns 1 for the current environment. Otherwise it
     * checks the host URL: the first listed URL gives 2, the second gives 1, and a null host or
     * any other URL gives 5.
     */
    private void registerNetEnvHook() {
        YodaPluginManager.getInstance().registerNetEnvPlugin(new YodaNetEnvPlugin() {
            @Override
            public int getNetEnv() {
                if (AppEnv.isCurrentEnv()) {
                    return 1;
                } else {
                    HostType hostType = HostHelper.getCurrentHostType();
                    if (hostType == null) {
                        return 5;
                    }
                    if ("api-staging.example/".equals(hostType.getUrl())) {
                        return 2;
                    }
                    if ("api.example/".equals(hostType.getUrl())) {
                        return 1;
                    }
                    return 5;
                }
            }
        });
    }

    /**
     * 注册回调
     *
     * @param key      标识符
     * @param callback YodaResultCallback
     */
    private void registerResultCallback(String key, YodaResultCallback callback) {
        // A null callback is not stored, but its key is still passed on to the page by
        // startYodaPage.
        if (callback != null) {
            yodaResultCallbacks.put(key, callback);
        }
        Log.e(LOG_TAG, "registerYodaResultCallback: yodaResultCallbackList size:" + yodaResultCallbacks.size());
    }

    /**
     * 取消注册回调
     *
     * @param key 标识符
     */
    public final void unregisterResultCallback(String key) {
        // A null key or an unknown key leaves the map unchanged.
        if (key != null && yodaResultCallbacks.containsKey(key)) {
            yodaResultCallbacks.remove(key);
        }
        Log.e(LOG_TAG, "unregisterYodaResultCallback: yodaResultCallbackList size:" + yodaResultCallbacks.size());
    }

    public final void dispatchResult(int code, String message) {
        for (YodaResultCallback callback : yodaResultCallbacks.values()) {
            // Code 0 calls onSuccess(message). Any other value, including FAILURE_CODE, calls
            // onError(code, message). The callbacks are not removed after dispatch.
            if (code == 0) {
                callback.onSuccess(message);
            } else {
                callback.onError(code, message);
            }
        }
    }

    /**
     * Start Yoda page
     *
     * @param url      url
     * @param context  Activity
     * @param isForceRegisterNetHook flag passed on to the yoda page
     * @param callback YodaResultCallback
     */
    public final void startYodaPage(String url, Activity context, boolean isForceRegisterNetHook, YodaResultCallback callback) {
        // A fresh random key per page keeps concurrent registrations from overwriting each other
        // in the map.
        String callbackKey = UUID.randomUUID().toString();
        registerResultCallback(callbackKey, callback);
        // In debug builds, the net-env plugin is registered again before each page opens.
        if (AppEnv.isDebugMode()) {
            registerNetEnvHook();
            Log.i(LOG_TAG, "yoda startYodaPage registerYodaNetEnvHook");
        }
        // The activity receives callbackKey along with the URL and the force flag.
        RetailYodaLoadActivity.startYodaPage(context, url, callbackKey, isForceRegisterNetHook);
    }

    /**
     * the interface for reply flutter
     */
    public interface YodaResultCallback {
        /**
         * success callback
         *
         * @param response result message
         */
        void onSuccess(String response);

        /**
         * error with errorCode
         *
         * @param errorCode error code
         * @param errorMsg  error message
         */
        void onError(int errorCode, String errorMsg);
    }
}
