/*
 * Private helpers that open three named SharedPreferences files and save editor changes with
 * apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package com.meituan.android.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {

    public static final String dataSetPrefName = "data_set";
    public static final String loginStorePrefName = "loginStore";
    public static final String statusPrefName = "status";

    private static SharedPreferences getDataSetPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(dataSetPrefName, 0);
    }

    private static SharedPreferences getLoginStorePrefs(Context context) {
        return context.getSharedPreferences(loginStorePrefName, 0);
    }

    private static SharedPreferences getStatusPrefs(Context context) {
        // Unlike the other two files, this one is opened with Context.MODE_APPEND rather than mode
        // 0.
        return context.getSharedPreferences(statusPrefName, Context.MODE_APPEND);
    }

    private static void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
