// Stand-in for MRN's BundleHostStore (com.meituan.android.mrn.common, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.common;

import android.content.Context;

/**
 * Debug settings kept in the app's preferences: the development host a bundle is loaded from,
 * and other debug strings.
 */
public class BundleHostStore {
    private static final String PREFS = "mrn_bundle_host";
    private static final String HOST_PREFIX = "host_";

    public static String getHost(Context context, String bundleName, String defValue) {
        return getString(context, HOST_PREFIX + bundleName, defValue);
    }

    public static void putHost(Context context, String bundleName, String host) {
        putString(context, HOST_PREFIX + bundleName, host);
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
