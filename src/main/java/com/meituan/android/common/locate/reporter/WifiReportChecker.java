package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;

/**
 * Wi-Fi locate and report switches of the configuration: locating allowed
 * ("enable_wifi_locate", on by default), reporting allowed ("enable_wifi_report", off by default)
 * and the businesses reporting is allowed for ("wifi_report_biz_names", comma separated, "*" all).
 */
public class WifiReportChecker {

    private static volatile WifiReportChecker instance;

    private final Context context;

    private WifiReportChecker(Context context) {
        this.context = context;
    }

    public static WifiReportChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiReportChecker.class) {
                if (instance == null) {
                    instance = new WifiReportChecker(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    public boolean isLocateEnabled() {
        SharedPreferences sp = LocatePreferences.getPreferences(context);
        return sp == null || sp.getBoolean("enable_wifi_locate", true);
    }

    public boolean isWifiReportEnabled() {
        SharedPreferences sp = LocatePreferences.getPreferences(context);
        return sp != null && sp.getBoolean("enable_wifi_report", false);
    }

    public boolean isBizNameAllowed(Collection<String> bizNames) {
        return BizNameReporter.matches(LocatePreferences.getPreferences(context), "wifi_report_biz_names", bizNames);
    }
}
