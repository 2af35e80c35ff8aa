package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the new Wi-Fi scan strategy is switched on in the configuration (off by default). */
public class WifiStrategyManager {

    private static volatile WifiStrategyManager instance;

    private final Context context;

    private WifiStrategyManager(Context context) {
        this.context = context;
    }

    public static WifiStrategyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiStrategyManager.class) {
                if (instance == null) {
                    instance = new WifiStrategyManager(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    public boolean useNewWifiStrategy() {
        SharedPreferences sp = LocatePreferences.getPreferences(context);
        return sp != null && sp.getBoolean("use_new_wifi_strategy", false);
    }
}
