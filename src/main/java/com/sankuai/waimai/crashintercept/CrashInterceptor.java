/*
 * Keeps crash details in a named key-value store so they can be reported on a later run.
 * addCrashRecord adds a detail string to a stored set. reportStoredCrashes sends one catch-type
 * log event for each non-empty record, writes that record to the app logger, and then empties the
 * set. A config JSON string is saved under its own key. The other helpers log a detail at once or
 * check for the main thread.
 */
package com.sankuai.waimai.crashintercept;

import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CrashInterceptor {

    public static final String STORAGE_NAME = "crash_interceptor_storage";

    public static final String CONFIG_KEY = "crash_interceptor_config";

    public static final String CONFIG_FETCH_KEY = "crash_interceptor_config_fetch";

    public static final String CRASH_STORE_KEY = "crash_interceptor_crash_store";

    static {
        Paladin.record(872904748845435142L);
    }

    public static CIPStorageCenter getStorage() {
        // Every accessor goes through this call, so all keys share one store, opened with the
        // application context under STORAGE_NAME and mode 2.
        return CIPStorageCenter.instance(AppEnv.getApplication(), STORAGE_NAME, 2);
    }


    public static void saveConfig(String jsonString) {
        CrashInterceptor.getStorage().setString(CrashInterceptor.CONFIG_KEY, jsonString);
    }

    private static Set<String> getCrashRecords() {
        // The empty set is the default, so a missing key reads as empty; callers still guard
        // against null.
        return getStorage().getStringSet(CRASH_STORE_KEY, new HashSet<String>());
    }

    private static void clearCrashRecords() {
        // Clearing writes an empty set instead of removing the key.
        getStorage().setStringSet(CRASH_STORE_KEY, new HashSet<String>());
    }

    /*
     * 存储崩溃的原因，以便后续上报
     */
    public static void addCrashRecord(String detailInfo) {
        // This is a read-modify-write, and the store is a set, so adding the same detail twice
        // leaves one entry.
        Set<String> crashRecords = getCrashRecords();
        if (crashRecords == null) {
            crashRecords = new HashSet<>();
        }
        crashRecords.add(detailInfo);
        getStorage().setStringSet(CRASH_STORE_KEY, crashRecords);
    }

    public static void reportStoredCrashes() {
        Set<String> crashRecords = getCrashRecords();
        if (crashRecords == null || crashRecords.size() == 0) {
            return;
        }

        for (String record : crashRecords) {
            if (!TextUtils.isEmpty(record)) {
                //上报
                Map<String, Object> map = new HashMap<>();
                // The event payload carries only this type marker; the record text itself goes to
                // the app logger below.
                map.put("type", "crashinterceptinit");
                Log.Builder builder = new Log.Builder("");
                builder.tag("WMCatchType").generalChannelStatus(true).optional(map);
                Babel.log(builder.build());
                AppLogger.logInfo("StoreUtils", record);
            }
        }

        // This runs after the loop, so every record, empty ones included, is dropped in one step.
        clearCrashRecords();
    }

    public static void logCrash(String crashDetail) {
        if (!TextUtils.isEmpty(crashDetail)) {
            AppLogger.logInfo("CrashIntercepter", crashDetail);
        }
    }

    public static boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
