// Stand-in for MRN's CommonConfig (com.meituan.android.mrn.common, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.common;

import android.content.Context;

/**
 * MRN settings kept in the app's preferences.
 */
public class CommonConfig {
    private static final String PREFS = "mrn_common_config";

    public static void setInt(Context context, String key, int value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
