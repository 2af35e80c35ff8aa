package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the SDK's reports are switched on ("enable_report" of the configuration, off by default). */
public class ReporterConfigManager {

    private static volatile ReporterConfigManager instance;

    private final Context context;

    private ReporterConfigManager(Context context) {
        this.context = context;
    }

    public static ReporterConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReporterConfigManager.class) {
                if (instance == null) {
                    instance = new ReporterConfigManager(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    public boolean isReportEnabled() {
        SharedPreferences sp = LocatePreferences.getPreferences(context);
        return sp != null && sp.getBoolean("enable_report", false);
    }
}
