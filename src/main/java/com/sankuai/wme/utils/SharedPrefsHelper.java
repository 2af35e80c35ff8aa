/*
 * Keeps one SharedPreferences file per process, created lazily on first use. Every typed save,
 * get, remove and clear call goes through getPrefs to that same instance.
 */
package com.sankuai.wme.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;

/**
 * SharedPreferences存储
 */

public class SharedPrefsHelper {

    static {
        Paladin.record(859180476202804726L);
    }

    public static final String KEY_DIFF_MODE = "diffMode";
    public static final String KEY_ENABLE = "enable";

    /**
     * This is read only on the first getPrefs call, so changing it later does not switch files.
     */
    public static String PREFS_NAME = "dynlaoder";

    public static volatile SharedPreferences prefs = null;


    /**
     * Double-checked locking on the volatile prefs creates the instance once. The first caller's
     * context is turned into its application context, and contexts passed later are ignored.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            synchronized (SharedPrefsHelper.class) {
                if (prefs == null) {
                    prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return prefs;
    }

    private static void saveBoolean(String key, boolean value, Context context) {

        // apply updates memory at once and writes to disk in the background. A read straight after
        // sees the new value, but a failed write is never reported.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean defaultValue, Context context) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    private static void saveString(String key, String value, Context context) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    private static String getString(String key, String defaultValue, Context context) {
        return getPrefs(context).getString(key, defaultValue);
    }

    private static void saveInt(String key, int value, Context context) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    private static int getInt(String key, int defaultValue, Context context) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    private static void remove(String key, Context context) {
        getPrefs(context).edit().remove(key).apply();
    }

    private static void clear(Context context) {
        getPrefs(context).edit().clear().apply();
    }
}
