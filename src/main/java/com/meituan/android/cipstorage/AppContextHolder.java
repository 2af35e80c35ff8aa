package com.meituan.android.cipstorage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Process-wide state of the storage library: the application context and the environment handed
 * over by StorageEnvironment (log flag, task executor, reporter, cleaning config).
 */
public final class AppContextHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static volatile Context context;

    public static volatile boolean logEnabled;

    public static volatile TaskExecutor taskExecutor;

    public static volatile CipsReporter reporter;

    public static volatile CleanContext config;

    /**
     * Whether MRN bundles marked locked are kept out of cleaning. Nothing in the environment turns
     * the check off, so it stays on.
     */
    public static volatile boolean bundleLockCheckEnabled = true;

    private AppContextHolder() {
    }

    /**
     * Takes the application context and the environment's parts. A null environment sets the
     * context only.
     */
    public static synchronized void init(Context appContext, StorageEnvironment environment) {
        if (appContext != null) {
            context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        }
        if (environment == null) {
            return;
        }
        logEnabled = environment.logEnabled;
        taskExecutor = environment.strategyCallback;
        reporter = environment.storageHandler;
        config = environment.config;
    }

    /**
     * Hands an event to the environment's reporter; without one the event is dropped.
     */
    public static void reportEventFull(String event, String key, long value, Map<String, Object> info, boolean flushNow,
                                       String channel, String tag) {
        CipsReporter current = reporter;
        if (current != null) {
            current.reportEventFull(event, key, value, info, flushNow, channel, tag);
        }
    }

    /**
     * Reports a cleaning of category that freed size bytes, with the bytes per path and the flags
     * in detail.
     */
    public static void reportClean(String category, long size, Map<String, Long> detail) {
        Map<String, Object> info = new HashMap<String, Object>(detail);
        info.put(CipsReporter.CATEGORY, category);
        reportEventFull(CipsReporter.CIPS_CLEAN_EVENT, category, size, info, false, CipsReporter.M2_CHANNEL, null);
    }
}
