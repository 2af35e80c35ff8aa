// Stand-in for MRN's PreferenceStore (com.meituan.android.mrn.common, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.common;

import android.content.Context;

/**
 * String values MRN keeps in the app's preferences (horn config caches, report lists).
 */
public class PreferenceStore {
    private static final String PREFS = "mrn_preference_store";

    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
