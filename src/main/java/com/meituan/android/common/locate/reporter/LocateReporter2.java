package com.meituan.android.common.locate.reporter;

import android.content.SharedPreferences;

/**
 * The fingerprint switches of the locate SDK's configuration: whether fingerprints are built,
 * saved, blocked, logged or size-limited, the size limit and the Wi-Fi refresh interval. Each
 * value is read from LocatePreferences when asked; without preferences the defaults apply.
 */
public class LocateReporter2 {

    private static volatile LocateReporter2 instance;

    public static LocateReporter2 getInstance() {
        if (instance == null) {
            synchronized (LocateReporter2.class) {
                if (instance == null) {
                    instance = new LocateReporter2();
                }
            }
        }
        return instance;
    }

    private static boolean bool(String key, boolean def) {
        SharedPreferences sp = LocatePreferences.getPreferences();
        return sp != null ? sp.getBoolean(key, def) : def;
    }

    private static long number(String key, long def) {
        SharedPreferences sp = LocatePreferences.getPreferences();
        return sp != null ? sp.getLong(key, def) : def;
    }

    public boolean isFingerprintEnabled() {
        return bool("enable_fingerprint", true);
    }

    public boolean isSaveEnabled() {
        return bool("enable_fingerprint_save", true);
    }

    public boolean isFingerprintBlocked() {
        return bool("fingerprint_blocked", false);
    }

    public boolean isFingerprintLogEnabled() {
        return bool("enable_fingerprint_log", false);
    }

    public boolean isLimitSizeEnabled() {
        return bool("enable_fingerprint_limit_size", false);
    }

    /** In characters of the fingerprint JSON. */
    public long getFingerprintMaxSize() {
        return number("fingerprint_max_size", 20 * 1024);
    }

    /** In milliseconds. */
    public long getFingerprintWifiRefreshInterval() {
        return number("fingerprint_wifi_refresh_interval", 30 * 1000);
    }
}
