package com.meituan.android.common.locate.reporter;

import android.content.SharedPreferences;

/**
 * Reporting settings of the configuration: status 1 means collection and reporting are allowed
 * ("reporter_status", 1 by default); nlpUseHandlerThread puts network locating on its own thread
 * ("nlp_use_handler_thread", on by default). Read once, when first asked for.
 */
public class ReporterConfig {

    private static volatile ReporterConfig instance;

    public int status = 1;
    public boolean nlpUseHandlerThread = true;

    private ReporterConfig() {
        SharedPreferences sp = LocatePreferences.getPreferences();
        if (sp != null) {
            status = sp.getInt("reporter_status", 1);
            nlpUseHandlerThread = sp.getBoolean("nlp_use_handler_thread", true);
        }
    }

    public static ReporterConfig getInstance() {
        if (instance == null) {
            synchronized (ReporterConfig.class) {
                if (instance == null) {
                    instance = new ReporterConfig();
                }
            }
        }
        return instance;
    }
}
