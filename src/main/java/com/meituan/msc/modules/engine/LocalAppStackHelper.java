package com.meituan.msc.modules.engine;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps a bounded history of app stacks in SharedPreferences, one JSON entry per process, oldest
 * first. Each entry looks like {"appStack":[{"appId":...,"isBizPreload":...}]}.
 */
public final class LocalAppStackHelper {

    public static final String TAG = "MSCLocalAppStackHelper";
    public static final String STACK_STORAGE_KEY = "msc_local_app_stack";
    /**
     * When a process saves for the first time and the stack already holds this many entries or
     * more, only the single oldest entry is dropped.
     */
    public static final int MAX_STACK_SIZE = 10;

    /**
     * Entry representing an app in the stack
     */
    public static final class AppStackEntry {
        public String appId;
        public boolean isBizPreload;

        public AppStackEntry(String appId, boolean isBizPreload) {
            this.appId = appId;
            this.isBizPreload = isBizPreload;
        }
    }

    // Current recording entries
    public static final ArrayList<AppStackEntry> appEntries = new ArrayList<>();

    // Flag to track if this is the first save in current process
    public static final AtomicBoolean isFirstSave = new AtomicBoolean(false);

    // In-memory cache of the complete stack (disk + current process)
    public static final CopyOnWriteArrayList<JSONObject> cachedStack = new CopyOnWriteArrayList<>();

    // Flag to track if cache has been initialized
    public static final AtomicBoolean cacheInitialized = new AtomicBoolean(false);

    // App stack JSON for current process
    public static final JSONObject appStackJson = new JSONObject();

    /**
     * Record app being pushed to the stack and persist the updated stack.
     *
     * @param appEntry The app entry to push
     */
    public static void pushApp(AppStackEntry appEntry) {
        // Record into appStackJson before syncing, so the persisted entry includes this push.
        appEntries.add(appEntry);
        recordAppEntry(appEntry);
        syncStack();
    }

    /**
     * Sync stack to disk using in-memory cache + current process data
     */
    private static void syncStack() {
        List<JSONObject> allEntries = copyCachedStack();
        // isFirstSave is static, so this branch runs once per process. The first push appends this
        // process's entry, and later pushes overwrite the tail, which is that same entry.
        if (isFirstSave.compareAndSet(false, true)) {
            // Example: disk holds 10 entries, the oldest is removed and this process's entry is
            // appended, leaving 10.
            if (allEntries.size() >= MAX_STACK_SIZE) {
                // Dequeue the first entry from the stack
                allEntries.remove(0);
            }
            // First save in current process: Append appStackJson to entries
            if (!appEntries.isEmpty()) {
                allEntries.add(appStackJson);
            }
        } else {
            // The tail is this process's entry because only persistStack rewrites the cache after
            // loading, and its first call appended appStackJson.
            if (!allEntries.isEmpty()) {
                // Subsequent saves: Update last element directly
                allEntries.set(allEntries.size() - 1, appStackJson);
            } else {
                // Fallback: entries list is empty although this is not the first save, so append
                allEntries.add(appStackJson);
            }
        }
        // Write stack to disk
        persistStack(allEntries);
    }

    /**
     * Get a snapshot copy of the in-memory cache.
     * Lazily loads from disk on first access.
     */
    @NonNull
    private static List<JSONObject> copyCachedStack() {
        ensureCacheInitialized();
        // Return a copy, so syncStack's edits leave the live cache untouched until persistStack.
        // The background task also gets its own list.
        return new ArrayList<>(cachedStack);
    }

    /**
     * Get a direct reference to the in-memory cached stack (lazy loaded).
     */
    @NonNull
    public static CopyOnWriteArrayList<JSONObject> getCachedStack() {
        // Returns the live list, so changes made by callers are persisted on the next push.
        ensureCacheInitialized();
        return cachedStack;
    }

    /**
     * Ensure the in-memory cache is initialized from disk.
     * Loads from disk only once with a CAS guard; callers wait until loading finishes.
     */
    private static synchronized void ensureCacheInitialized() {
        // Only the caller that wins the CAS loads from disk. Others wait for the lock, so they
        // see the cache only after loading finishes.
        if (cacheInitialized.compareAndSet(false, true)) {
            long start = System.currentTimeMillis();
            SharedPreferences prefs = MSCEnvHelper.getSharedPreferences(STACK_STORAGE_KEY);
            String existingData = prefs.getString(STACK_STORAGE_KEY, "");

            List<JSONObject> entries = new ArrayList<>();
            // Missing or empty data leaves the cache empty.
            if (existingData != null && !existingData.isEmpty()) {
                try {
                    // If parsing fails partway, the objects read before the failure are kept.
                    JSONArray stackArray = new JSONArray(existingData);
                    for (int i = 0; i < stackArray.length(); i++) {
                        entries.add(stackArray.getJSONObject(i));
                    }
                } catch (Exception e) {
                    // Stack data unavailable, start fresh
                }
            }
            cachedStack.clear();
            cachedStack.addAll(entries);
            long end = System.currentTimeMillis();
            ReporterLogger.d(TAG, "ensureCachedStackListInitialized cost: " + (end - start));
        }
    }

    /**
     * Persist stack to disk and update cache.
     *
     * @param allEntries The complete stack entries to persist
     */
    private static void persistStack(@NonNull List<JSONObject> allEntries) {
        // Update cache
        cachedStack.clear();
        // The cache holds appStackJson itself, so later recordAppEntry changes show in it before
        // the next sync.
        cachedStack.addAll(allEntries);
        // Persist to disk in background, using a copy of this process's entry
        // allEntries is syncStack's own list, and the cache now holds its own copy.
        int index = allEntries.indexOf(appStackJson);
        if (index >= 0) {
            allEntries.set(index, copyAppStackJson());
        }
        TaskExecutor.execute(new StackPersistTask(allEntries));
    }

    private static JSONObject copyAppStackJson() {
        try {
            return new JSONObject(appStackJson.toString());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Record an app entry to the current in-memory stack.
     *
     * @param appEntry The app entry to record
     */
    private static void recordAppEntry(@NonNull AppStackEntry appEntry) {
        // If this fails, the push is missing from the JSON although appEntries already holds it.
        try {
            // The array is created on first use only.
            if (!appStackJson.has("appStack")) {
                appStackJson.put("appStack", new JSONArray());
            }

            JSONObject entry = new JSONObject();
            entry.put("appId", appEntry.appId);
            entry.put("isBizPreload", appEntry.isBizPreload);

            appStackJson.getJSONArray("appStack").put(entry);
        } catch (Exception e) {
            // Failed to record app entry, continue
        }
    }

    /**
     * Get count of an app in the entire local stack, read from the in-memory cache.
     *
     * @param appId The app ID to count
     * @return 1 plus the repeated occurrences of this app beyond the first within each recorded stack entry
     */
    public static int getAppStackCount(@NonNull String appId) {
        // Example: entries [A,B,A,A] and [A] give 1 + 2 + 0 = 3. A single occurrence within an
        // entry adds nothing.
        int count = 1;
        List<JSONObject> entries = getCachedStack();

        for (JSONObject processEntry : entries) {
            // This catch is per entry, so a bad entry is skipped and counting goes on.
            try {
                JSONArray appList = processEntry.optJSONArray("appStack");
                if (appList != null) {
                    int processCount = 0;
                    for (int j = 0; j < appList.length(); j++) {
                        JSONObject currentEntry = appList.optJSONObject(j);
                        if (currentEntry != null && appId.equals(currentEntry.optString("appId"))) {
                            processCount++;
                        }
                    }
                    if (processCount > 1) {
                        count += (processCount - 1);
                    }
                }
            } catch (Exception e) {
                // Error processing entry, skip
            }
        }

        return count;
    }

    /**
     * Get count of preload apps in stack for a specific appId, read from the in-memory cache.
     *
     * @param appId The app ID to count
     * @return 1 plus the number of biz preload entries for this app
     */
    public static int getBizPreloadCount(@NonNull String appId) {
        // Example: two entries for A flagged isBizPreload give 3, and none gives 1.
        int count = 1;
        List<JSONObject> entries = getCachedStack();

        // This catch encloses the whole loop, so an error ends counting with the total reached so
        // far.
        try {
            for (JSONObject processEntry : entries) {
                JSONArray appList = processEntry.optJSONArray("appStack");
                if (appList != null) {
                    for (int j = 0; j < appList.length(); j++) {
                        JSONObject entry = appList.optJSONObject(j);
                        if (entry != null && appId.equals(entry.optString("appId")) && entry.optBoolean("isBizPreload",
                                false)) {
                            count++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Error reading stack, return current count
        }
        return count;
    }
}
