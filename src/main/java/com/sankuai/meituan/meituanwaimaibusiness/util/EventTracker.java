package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.sankuai.meituan.shell.launcher.homepage.io.MainProcessStartTask;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.seed.LogService;
import com.sankuai.wme.seed.SeedManager;

/**
 * Static entry for the old modules' seed events: every name hands the event to the seed store
 * (SeedManager's LogService). Two to five strings are code, action, category, info and result;
 * a String[] after them is the pm custom fields (field2..field5).
 */
public final class EventTracker {

    private EventTracker() {
    }

    private static LogService store() {
        return SeedManager.getInstance().seedStore;
    }

    public static void track(Log log) {
        store().save(log);
    }

    public static void track(String code, String action) {
        store().saveLog(code, action);
    }

    public static void track(String code, String action, String category) {
        store().saveLog(code, action, category);
    }

    public static void track(String code, String action, String category, String info) {
        store().saveLog(code, action, category, info);
    }

    public static void track(String code, String action, String category, String... fields) {
        store().savePmLog(code, action, category, fields);
    }

    public static void track(String code, String action, String category, String info, String result) {
        store().saveLog(code, action, category, info, result);
    }

    public static void trackEvent(String code, String action) {
        track(code, action);
    }

    public static void trackEvent(String code, String action, String category) {
        track(code, action, category);
    }

    public static void trackEvent(String code, String action, String category, String info) {
        track(code, action, category, info);
    }

    public static void trackEvent(String code, String action, String category, String... fields) {
        track(code, action, category, fields);
    }

    public static void trackEvent(String code, String action, String category, String info, String result) {
        track(code, action, category, info, result);
    }

    public static void logEvent(String code, String action) {
        track(code, action);
    }

    public static void logEvent(String code, String action, String category) {
        track(code, action, category);
    }

    public static void logEvent(String code, String action, String category, String info, String result) {
        track(code, action, category, info, result);
    }

    public static void logClick(String code, String action) {
        track(code, action);
    }

    public static void sendEvent(String code, String action) {
        track(code, action);
    }

    public static void report(String code, String action, String category, String... fields) {
        track(code, action, category, fields);
    }

    public static void reportWithValues(String code, String action, String category, String info, String result, String... fields) {
        store().savePmLogWithInfo(code, action, category, info, result, fields);
    }

    /**
     * Counts this start of the app for the day (key_app_start_count) and reports the previous
     * day's count once the date changes.
     */
    public static void initStartCount() {
        MainProcessStartTask.recordAppStart();
    }
}
