package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Location cache settings of the configuration: row limits of the database cache for results
 * with and without Wi-Fi, whether inserts are reported, the memory cache's reach (metres) and
 * age (seconds), and whether geo matches are logged. Read when asked.
 */
public class CacheConfig {

    private static volatile CacheConfig instance;

    private final Context context;

    private CacheConfig(Context context) {
        this.context = context;
    }

    public static CacheConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    private SharedPreferences sp() {
        return LocatePreferences.getPreferences(context);
    }

    public int getNotNullCacheLimit() {
        SharedPreferences sp = sp();
        return sp != null ? sp.getInt("cache_not_null_limit", 100) : 100;
    }

    public int getNullCacheLimit() {
        SharedPreferences sp = sp();
        return sp != null ? sp.getInt("cache_null_limit", 100) : 100;
    }

    public boolean isReportInsertResult() {
        SharedPreferences sp = sp();
        return sp != null && sp.getBoolean("cache_report_insert_result", false);
    }

    public double getMemCacheMaxDistance() {
        SharedPreferences sp = sp();
        return sp != null ? sp.getFloat("mem_cache_max_distance", 100f) : 100d;
    }

    public int getMemCacheMaxAgeSeconds() {
        SharedPreferences sp = sp();
        return sp != null ? sp.getInt("mem_cache_max_age_seconds", 60) : 60;
    }

    public boolean isGeoMatchEnabled() {
        SharedPreferences sp = sp();
        return sp != null && sp.getBoolean("enable_geo_match", false);
    }
}
