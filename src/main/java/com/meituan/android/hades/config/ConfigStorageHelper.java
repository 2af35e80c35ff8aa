/*
 * Keeps this module's client config state in one CIPStorageCenter store named "hades_config_v2",
 * through static getter and setter pairs that each own one key. When a key was never written,
 * getters fall back to defaults: an empty string for request time, app version and MD5, "0" for
 * the pull type, and false for both flags. The batch pull config is stored as a JSON-encoded
 * string through TypeTokenAdapter and the shared Gson. getPinBaseBatchPullConfig parses it into
 * PinBaseCommonConfigData and yields null when it is absent, empty or fails to parse.
 */
package com.meituan.android.hades.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.hades.impl.model.PinBaseCommonConfigData;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.paladin.Paladin;

public final class ConfigStorageHelper {
    public static final String TAG = "ConfigStorageHelper";
    public static final String KEY_CONFIG_MD5 = "pin_key_config_md5";
    public static final String KEY_REQUEST_CONFIG_TIME = "pin_key_request_config_time";
    public static final String KEY_REQUEST_APP_VERSION = "pin_key_request_app_version";
    public static final String KEY_REQUEST_IS_SUCCESS = "pin_key_request_is_success";
    public static final String KEY_IS_OPEN_PUSH_CONFIG = "pin_key_is_open_push_config";
    public static final String KEY_BATCH_PULL_CLIENT_CONFIG = "pin_key_batch_pull_client_config";
    public static final String KEY_PULL_CONFIG_TYPE = "pin_key_pull_config_type";
    /**
     * One Gson instance serves all adapters; Gson instances can be shared across threads.
     */
    public static final Gson gson = new Gson();

    static {
        Paladin.record(-8682317934551953303L);
    }

    public static Gson getGson() {
        return gson;
    }

    private static CIPStorageCenter getStorage(Context context) {
        // Every accessor goes through this call with the same name and mode, so all keys below
        // live in the same store.
        return CIPStorageCenter.instance(context, "hades_config_v2", 2);
    }

    /**
     * Returns null when the key was never saved, since null is passed as the default.
     */
    public static String getBatchPullClientConfig(Context context) {
        return getStorage(context).getObject(
                ConfigStorageHelper.KEY_BATCH_PULL_CLIENT_CONFIG,
                new TypeTokenAdapter<String>(new com.google.gson.reflect.TypeToken<String>() {
                }),
                null);
    }

    public static PinBaseCommonConfigData getPinBaseBatchPullConfig(Context context) {
        String config = getBatchPullClientConfig(context);
        Log.d(ConfigStorageHelper.TAG, "getPinBaseBatchPullClientConfig config=" + config);
        // Covers both a missing key and a saved empty string, so neither reaches the parse.
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        try {
            return DeviceProcessUtils.parseJson(config, PinBaseCommonConfigData.class);
        } catch (Exception e) {
            Log.e(ConfigStorageHelper.TAG, "getPinBaseBatchPullClientConfig error", e);
            return null;
        }
    }

    private static void clearBatchPullClientConfig(Context context) {
        // After removal, getBatchPullClientConfig falls back to its null default.
        getStorage(context).remove(KEY_BATCH_PULL_CLIENT_CONFIG);
    }

    public static void saveBatchPullClientConfig(Context context, String value) {
        Log.w(ConfigStorageHelper.TAG, "NewPinCommonServiceConfig  saveBatchPullClientConfig="+value);
        // The string is written as a JSON string literal: saving {"a":1} stores it wrapped in
        // outer quotes with its inner quotes escaped. Reading it back through the same adapter
        // restores the original text.
        getStorage(context).setObject(ConfigStorageHelper.KEY_BATCH_PULL_CLIENT_CONFIG, value
                , new TypeTokenAdapter<String>(new com.google.gson.reflect.TypeToken<String>() {
                }));
    }

    public static void setOpenPushConfig(Context context, boolean isOpen) {
        getStorage(context).setBoolean(KEY_IS_OPEN_PUSH_CONFIG, isOpen);
    }

    public static boolean isOpenPushConfig(Context context) {
        return getStorage(context).getBoolean(KEY_IS_OPEN_PUSH_CONFIG, false);
    }

    public static void saveRequestConfigTime(Context context, String value) {
        getStorage(context).setString(KEY_REQUEST_CONFIG_TIME, value);
    }

    public static String getRequestConfigTime(Context context) {
        return getStorage(context).getString(KEY_REQUEST_CONFIG_TIME, "");
    }

    public static void savePullConfigType(Context context, String value) {
        getStorage(context).setString(KEY_PULL_CONFIG_TYPE, value);
    }

    public static String getPullConfigType(Context context) {
        // A pull type that was never saved reads as "0".
        return getStorage(context).getString(KEY_PULL_CONFIG_TYPE, "0");
    }

    public static void saveRequestAppVersion(Context context, String value) {
        getStorage(context).setString(KEY_REQUEST_APP_VERSION, value);
    }

    public static String getRequestAppVersion(Context context) {
        return getStorage(context).getString(KEY_REQUEST_APP_VERSION, "");
    }

    public static void setRequestSuccess(Context context, boolean success) {
        getStorage(context).setBoolean(KEY_REQUEST_IS_SUCCESS, success);
    }

    public static boolean isRequestSuccess(Context context) {
        return getStorage(context).getBoolean(KEY_REQUEST_IS_SUCCESS, false);
    }

    public static void saveConfigMd5(Context context, String value) {
        getStorage(context).setString(KEY_CONFIG_MD5, value);
    }

    public static String getConfigMd5(Context context) {
        return getStorage(context).getString(KEY_CONFIG_MD5, "");
    }

    // Converts stored values to and from JSON with the shared Gson instance.
    private static final class TypeTokenAdapter<T> implements ObjectStringConverter<T> {

        /**
         * Carries the full generic type so that fromJson can rebuild T rather than a raw type.
         */
        public com.google.gson.reflect.TypeToken<T> typeToken;

        public TypeTokenAdapter(com.google.gson.reflect.TypeToken<T> typeToken) {
            this.typeToken = typeToken;
        }

        @Override
        public final T deserializeFromString(String s) {
            // For the String adapters used here, a JSON string literal is unwrapped into the plain
            // Java string.
            return getGson().fromJson(s, typeToken.getType());
        }

        @Override
        public final String serializeAsString(T t) {
            return getGson().toJson(t);
        }
    }
}
