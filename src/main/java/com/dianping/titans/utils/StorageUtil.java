package com.dianping.titans.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Key/value storage shared between pages. A value is kept either for the running process only
 * (scope {@link #SCOPE_PROCESS}) or in preferences so that it survives a restart (any other scope).
 * Reading looks at the process values first, then at the saved ones; a missing key reads as null.
 */
public class StorageUtil {
    public static final int SCOPE_PROCESS = 0;

    private static final String PREFS_NAME = "titans_shared_storage";
    private static final ConcurrentHashMap<String, String> processValues = new ConcurrentHashMap<>();

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedValue(Context context, String key) {
        if (key == null) {
            return null;
        }
        String value = processValues.get(key);
        if (value != null) {
            return value;
        }
        return context == null ? null : prefs(context).getString(key, null);
    }

    public static void putSharedValue(Context context, String key, String value, int scope) {
        if (key == null) {
            return;
        }
        if (value == null) {
            clearShareValue(context, key);
            return;
        }
        if (scope == SCOPE_PROCESS) {
            processValues.put(key, value);
            if (context != null) {
                prefs(context).edit().remove(key).apply();
            }
        } else {
            processValues.remove(key);
            if (context != null) {
                prefs(context).edit().putString(key, value).apply();
            }
        }
    }

    public static void clearShareValue(Context context, String key) {
        if (key == null) {
            return;
        }
        processValues.remove(key);
        if (context != null) {
            prefs(context).edit().remove(key).apply();
        }
    }
}
