/*
 * Stores boolean, string and int values by key, with every accessor delegating to
 * SharedPreferencesHelper.getPrefs(context). Writes use apply, so they return before the data
 * reaches disk, though a read right after still sees the new value. Only the boolean getter and
 * setter are public.
 */
package com.sankuai.wme.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static final String ENABLE_KEY = "enable";
    public static final String DIFF_MODE_KEY = "diffMode";
    public static final String SHOW_PRIVACY_HINT_KEY = "show_privacy_hint";

    public static String PREFS_NAME ="wm_default";

    /**
     * volatile lets the double-checked lock publish a fully built reference to other threads.
     */
    public static volatile SharedPreferences preferences = null;

    private static SharedPreferences getPreferences(Context context) {
        // The unlocked check avoids taking the lock once the value exists; the second check inside
        // the lock stops two threads from each creating one.
        if(preferences == null) {
            synchronized (PreferenceHelper.class) {
                if(preferences == null) {
                    // The application context is used so the static field holds no Activity.
                    preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return preferences;
    }

    public static void putBoolean(String key, boolean value, Context context) {
        SharedPreferencesHelper.getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        // defaultValue is returned when the key is absent; a key stored as another type makes
        // SharedPreferences throw ClassCastException.
        return SharedPreferencesHelper.getPrefs(context).getBoolean(key, defaultValue);
    }

    private static void putString(String key, String value, Context context) {
        SharedPreferencesHelper.getPrefs(context).edit().putString(key, value).apply();
    }

    private static String getString(String key, String defaultValue, Context context) {
        return SharedPreferencesHelper.getPrefs(context).getString(key, defaultValue);
    }

    private static void putInt(String key, int value, Context context) {
        SharedPreferencesHelper.getPrefs(context).edit().putInt(key, value).apply();
    }

    private static int getInt(String key, int defaultValue, Context context) {
        return SharedPreferencesHelper.getPrefs(context).getInt(key, defaultValue);
    }

    private static void remove(String key, Context context) {
        SharedPreferencesHelper.getPrefs(context).edit().remove(key).apply();
    }

    private static void clearAll(Context context) {
        SharedPreferencesHelper.getPrefs(context).edit().clear().apply();
    }
}
