package com.sankuai.ehcore.tools;

import android.util.Log;

import com.meituan.android.common.babel.Babel;
import com.sankuai.ehcore.util.PrefUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Logging and event reporting of the EH core. Events go to Babel under the type the caller gives.
 */
public final class EHLogger {
    private static final String TAG = "EHCore";

    private EHLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "exception", t);
    }

    public static void report(String value, String type, Map<String, Object> params) {
        try {
            Babel.log(type, value == null ? "" : value, params);
        } catch (Throwable t) {
            logException(t);
        }
    }

    /** Same as report(value, type, params), with the value given as tag instead when value is empty. */
    public static void report(String value, String type, Map<String, Object> params, String tag) {
        report(value == null || value.isEmpty() ? tag : value, type, params);
    }

    /** App fields added to every report. */
    public static Map<String, Object> commonParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("appVersion", PrefUtils.getAppVersion());
        map.put("packageName", PrefUtils.getPackageName());
        return map;
    }

    /** The report fields held by a page's event info (a map), copied; empty otherwise. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> toMap(Object info) {
        Map<String, Object> map = new HashMap<>();
        if (info instanceof Map) {
            map.putAll((Map<String, Object>) info);
        }
        return map;
    }

    public static Map<String, Object> buildBaseParams(Object info) {
        Map<String, Object> map = toMap(info);
        map.putAll(commonParams());
        return map;
    }

    public static class EventBuilder {
        private final Map<String, Object> params = new HashMap<>();

        public EventBuilder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public EventBuilder put(Map<String, ?> values) {
            return putAll(values);
        }

        public EventBuilder putAll(Map<String, ?> values) {
            if (values != null) {
                params.putAll(values);
            }
            return this;
        }

        public Map<String, Object> build() {
            return params;
        }
    }
}
