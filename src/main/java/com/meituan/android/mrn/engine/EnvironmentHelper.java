// Stand-in for MRN's EnvironmentHelper (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import android.content.Context;

/**
 * Which server environment MRN's bundle updates use in debug builds, kept in the app's
 * preferences; "product" until another is chosen.
 */
public class EnvironmentHelper {
    private static final String PREFS = "mrn_environment";
    private static final String KEY = "environment";
    private static final String[] ENVIRONMENTS = {"product", "test"};

    public static String[] getEnvironmentList() {
        return ENVIRONMENTS.clone();
    }

    public static String getEnvironment(Context context) {
        if (context == null) {
            return ENVIRONMENTS[0];
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, ENVIRONMENTS[0]);
    }

    /**
     * Base address of the bundle update server for the chosen environment (the app's production
     * or test API host).
     */
    public static String getUpdateHost(Context context) {
        return "test".equals(getEnvironment(context)) ? "https://api.test.example/" : "https://api.example/";
    }

    public static void setEnvironment(Context context, String environment) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, environment).apply();
        }
    }
}
