package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.content.Context;

import com.sankuai.wme.seed.SeedManager;

/**
 * Seed events reported from a screen: code and action, optionally info and result; handed to the
 * seed store (SeedManager's LogService).
 */
public final class AnalyticsReporter {

    private AnalyticsReporter() {
    }

    public static void logEvent(Context context, String code, String action) {
        SeedManager.getInstance().seedStore.saveLog(code, action);
    }

    public static void logEvent(Context context, String code, String action, String info, String result) {
        SeedManager.getInstance().seedStore.saveLog(code, action, "click", info, result);
    }

    public static void report(Context context, String code, String action) {
        logEvent(context, code, action);
    }

    public static void reportEvent(Context context, String code, String action) {
        logEvent(context, code, action);
    }
}
