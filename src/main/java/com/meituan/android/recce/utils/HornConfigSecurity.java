/*
 * Registers remote configuration keys with Horn and turns the JSON strings it delivers into typed
 * objects. registerConfig, or fetchConfig with no extra parameters, merges common app, user and
 * device parameters with the caller's parameters. It then registers a HornConfigCallback and, if a
 * registry is set, records a ContextParamsProvider so the parameters can be rebuilt per key. On a
 * change, parseConfig tries Gson first. If that yields null, it fills a no-arg instance field by
 * field from a JSONObject, recursing into nested objects and arrays. Every read or use of the
 * static registry is made under the HornRegistry class lock.
 */
package com.meituan.android.recce.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.android.recce.offline.ResultCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * recce 配置 horn 封装类：合并公共参数注册 Horn，并解析返回的配置
 */
@SuppressLint("HornRegisterUsage")
public final class HornConfigSecurity {
    public static final String TAG = "HornConfigSecurity";
    /**
     * Set from outside. While it is null, no recceRegion parameter is added and registrations are
     * not recorded.
     */
    public static HornRegistry registry = null;

    /**
     * Returns a new mutable map on each call, so buildParams can add caller entries to it. The
     * region is added only when a registry exists, and the environment values only when an env
     * provider exists. If the provider is missing in a debuggable app, the call throws instead of
     * leaving out app, userId, cityId, the SDK version and uuid.
     */
    private static Map<String, Object> buildCommonParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        RecceAppEnvProvider appEnvProvider = RecceManager.getEnvProvider();
        params.put("propMajorVersion", 1);
        params.put("propMinorVersion", 10);
        synchronized (HornRegistry.class) {
            if (registry != null) {
                params.put("recceRegion", registry.getRegion());
            }
        }
        if (appEnvProvider != null) {
            params.put("app", appEnvProvider.getApp());
            params.put("userId", appEnvProvider.getUserId());
            params.put("cityId", appEnvProvider.getCityId());
            params.put("recceSdkVersion", "1.29.0.11");
            params.put("uuid", appEnvProvider.getUuid());
        } else if (SystemUtils.isDebuggable(context)) {
            throw new NullPointerException("recceOfflineProvider 没有被初始化");
        }
        params.put("deviceModel", Build.MODEL);

        return params;
    }

    // Horn 配置变更回调，解析后交给 callback
    public static void onConfigChanged(String key, ResultCallback callback, Context context, TypeToken typeToken, boolean success, String s) {
        Log.i(TAG, key + " BeforeIdentifyConfig: " + s);
        // parseConfig returns a default instance rather than null when parsing fails. It throws
        // when no default can be built, and that exception leaves this Horn callback.
        callback.onReady(parseConfig(context, s, typeToken));
    }

    /**
     * 合并公共参数后注册 Horn 配置，并通知 registry
     */
    public static <T> void registerConfig(Context context, String key, TypeToken<T> typeToken, Map<String ,Object> params, ResultCallback<T> callback) {
        // Horn receives a snapshot of the merged map. The registry receives a provider that holds
        // the original caller map, so the common values, such as the region, can be recomputed
        // later.
        Map hornParams = buildParams(context, params, key);
        Horn.register(key, HornConfigCallback.create(key, callback, context, typeToken), hornParams);
        synchronized (HornRegistry.class) {
            if (registry != null) {
                registry.registerParams(key, ContextParamsProvider.create(context, params));
            }
        }
    }

    /**
     * Caller entries are applied last, so a caller key such as cityId overrides the environment
     * value. A null map yields only the common parameters.
     */
    public static Map buildParams(Context context, Map params, String key) {
        Map paramsMap = buildCommonParams(context);
        if (params != null) {
            paramsMap.putAll(params);
        }
        return paramsMap;
    }

    public static void enableDebug(Context context, String key, boolean enable) {
        if (RecceDevManager.getInstance().module != null) {
            Horn.debug(context, key, enable);
        }
    }

    public static <T> void fetchConfig(Context context, String key, TypeToken<T> typeToken, ResultCallback<T> callback) {
        registerConfig(context, key, typeToken, null, callback);
    }

    /**
     * A null result, from a caught syntax error or from Gson itself, sends parseConfig into its
     * fallback path.
     */
    private static <T> T tryFromJson(String json, Type type) {
        try {
            return GsonUtils2.getGson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * 解析配置；Gson 解析失败时，按字段从 JSON 填充到默认实例
     */
    public static <T> T parseConfig(Context context, String s, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> configCls = typeToken.getRawType();

        T config = tryFromJson(s, type);
        if (config != null) {
            return config;
        }
        JSONObject data;
        try {
            // Input that is not a JSON object, such as a top-level array or a null string, ends
            // here and falls back to a default instance.
            data = new JSONObject(s);
        } catch (Exception e) {
            return createDefaultOrThrow(configCls, "JSONObject解析失败，且获取默认值失败", e);
        }
        if (data.length() == 0) {
            return createDefaultOrThrow(configCls, "JSONObject解析为空，且获取默认值失败", null);
        }

        // Unlike the two fallbacks above, a failure to construct here throws without a cause.
        T defaultValue = createDefault(configCls);

        // Only fields declared on the raw class itself are visited, so inherited fields keep their
        // constructor values. An error on one field is ignored, so the remaining fields are still
        // filled.
        for (Field field : configCls.getDeclaredFields()) {
            field.setAccessible(true);
            if (shouldSkipField(context, field)) {
                continue;
            }
            try {
                setField(context, field, data, defaultValue, type);
            } catch (JSONException | IllegalAccessException ignored) {}
        }

        return defaultValue;
    }

    private static <T> T createDefault(Class<? super T> configCls) {
        return createDefaultOrThrow(configCls, "获取默认值失败", null);
    }

    private static <T> T createDefaultOrThrow(Class<? super T> configCls, String errorMessage, Throwable cause) {
        try {
            // getDeclaredConstructor() requires a no-argument constructor. It is not made
            // accessible, so a private one fails in newInstance and lands in the catch.
            return (T) configCls.cast(configCls.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            throw new RuntimeException(errorMessage, cause);
        }
    }

    /**
     * The first present name wins, SerializedName value before alternates. Objects and arrays are
     * parsed recursively with the field's generic type. A scalar is set only when its runtime
     * class equals the current value's, e.g. JSON 1 (Integer) on a double field holding 0.0
     * (Double) keeps 0.0. When the current value is null, a scalar is set if it fits the field's
     * type.
     */
    private static void setField(Context context, Field field, JSONObject data, Object defaultValue, Type type) throws JSONException, IllegalAccessException {
        for (String name : getSerializedNames(field)) {
            if (!data.has(name)) {
                continue;
            }
            Object value = data.get(name);
            // The value currently in the object, at first the constructor default, drives the
            // scalar type check below.
            Object current = field.get(defaultValue);
            if (value instanceof JSONObject || value instanceof JSONArray) {
                // Nested JSON is serialized again and passed to parseConfig with the field's own
                // generic type, so a nested value can also fall back to field-by-field filling.
                field.set(defaultValue, parseConfig(context, value.toString(), TypeToken.get(field.getGenericType())));
            } else if (current != null ? value.getClass() == current.getClass() : field.getType().isInstance(value)) {
                field.set(defaultValue, value);
            }
            // Removing the consumed name means a later field that maps to the same JSON name finds
            // nothing.
            data.remove(name);
            break;
        }
    }

    /**
     * The primary name is listed before the alternates, which matches setField's first-match rule.
     * Without the annotation, the Java field name is used as it stands.
     */
    private static List<String> getSerializedNames(Field field) {
        List<String> names = new ArrayList<>();
        SerializedName serializedName = field.getAnnotation(SerializedName.class);
        if (serializedName != null) {
            names.add(serializedName.value());
            String[] alternate = serializedName.alternate();
            if (alternate.length > 0) {
                names.addAll(Arrays.asList(alternate));
            }
        } else {
            names.add(field.getName());
        }
        return names;
    }

    private static boolean shouldSkipField(Context context, Field field) {
        if (field.isAnnotationPresent(Expose.class)) {
            if (SystemUtils.isDebuggable(context)) {
                throw new RuntimeException("字段 " + field.getName() + "有@Expose注解");
            }
            return true;
        }
        return Modifier.isTransient(field.getModifiers());
    }

    public interface HornRegistry {

        String getRegion();

        void registerParams(String key, ParamsProvider paramsProvider);
    }

    /**
     * For a key, provide returns the full merged parameter map, as ContextParamsProvider does.
     */
    public interface ParamsProvider {

        Map<String, Object> provide(String key);
    }
}
