package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sensor reporting settings of the configuration: whether the barometer is read
 * ("enable_pressure", off by default) and how many pressure samples are kept
 * ("pressure_cache_size", 10 by default).
 */
public class ReportConfig2 {

    private static volatile ReportConfig2 instance;

    private final Context context;

    private ReportConfig2(Context context) {
        this.context = context;
    }

    public static ReportConfig2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportConfig2.class) {
                if (instance == null) {
                    instance = new ReportConfig2(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    public boolean isPressureEnabled() {
        SharedPreferences sp = LocatePreferences.getPreferences(context);
        return sp != null && sp.getBoolean("enable_pressure", false);
    }

    public int getPressureCacheSize() {
        SharedPreferences sp = LocatePreferences.getPreferences(context);
        return sp != null ? sp.getInt("pressure_cache_size", 10) : 10;
    }
}
