package com.sankuai.meituan.android.knb;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The KNB remote switches: the application context KNB was set up with, the app id it reads its
 * configuration under, and the boolean switches kept in the "knb_config_<appId>" preferences.
 */
public class KNBConfig {

    private static volatile Context sContext;

    private static volatile String sAppId = "";

    public static void setAppId(String appId) {
        sAppId = appId == null ? "" : appId;
    }

    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * @return the application context given to init, or null before init
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * @return the switch, or defaultValue before init or when it is not set
     */
    public static boolean getBooleanConfig(String key, boolean defaultValue) {
        Context context = sContext;
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences preferences = context.getSharedPreferences("knb_config_" + sAppId, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }
}
