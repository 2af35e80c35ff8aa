/*
 * Keeps one LogStatus per taskId for uploads that have not yet succeeded, in memory and as a JSON
 * array in SharedPreferences. init opens the preferences and loads the stored records once;
 * recordStatus drops a record on success and adds or updates it on failure; getPendingRecords
 * returns records still waiting or failed, marks them in progress and counts a retry. Changes are
 * saved only after init, so records made earlier exist only in memory until a later save writes
 * the whole map.
 */
package com.dianping.networklog;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.dianping.networklog.util.PrefsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadRecordStore {

    /**
     * Class-initialisation holder: the single instance is created when getInstance is first
     * called.
     */
    private static class Holder {
        public static final UploadRecordStore INSTANCE = new UploadRecordStore();
    }

    public static UploadRecordStore getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Keyed by taskId; being a concurrent map, its enumerations do not fail while other threads
     * change it.
     */
    @VisibleForTesting
    public ConcurrentHashMap<String, LogStatus> records = new ConcurrentHashMap<>();

    /**
     * Set while getPendingRecords collects records, so only one caller at a time claims them.
     */
    @VisibleForTesting
    public AtomicBoolean flushing = new AtomicBoolean(false);

    @VisibleForTesting
    public SharedPreferences prefs;

    /**
     * Set by init after loading; until then no record is saved and getPendingRecords returns an
     * empty list.
     */
    @VisibleForTesting
    public volatile boolean initialized;

    @VisibleForTesting
    public UploadRecordStore() {
    }

    @VisibleForTesting
    public void loadRecords() {
        if (prefs == null) {
            return;
        }
        // Invalid entries are skipped; a JSON error stops the loop but keeps the records already
        // read.
        String jsonString = prefs.getString("SHAREPREFERENCES_FILE_KEY_1_NEW", null);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONArray array = new JSONArray(jsonString);
                for (int i = 0; i < array.length(); ++i) {
                    LogStatus status = LogStatus.parse(array.getJSONObject(i));
                    if (status.isValid()) {
                        records.put(status.taskId, status);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs its body once; initialized is set only after loadRecords, so pending lookups never see
     * a half-loaded map.
     */
    public synchronized void init(Context context) {
        if (!initialized) {
            prefs = PrefsHelper.getPrefs(context, "SHAREPREFERENCES_FILE_NAME_1_NEW");
            loadRecords();
            initialized = true;
        }
    }

    /**
     * Only the directory paths are kept, not the individual file names.
     */
    public void recordStatus(SendAction sendAction, LogStatus.Status status) {
        List<String> fileList = new ArrayList<>();
        for (File file : sendAction.sendFileDir) {
            fileList.add(file.getAbsolutePath());
        }

        LogStatus logStatus = new LogStatus();
        logStatus.mustWifi = sendAction.isMustWifi;
        logStatus.maxFileSize = sendAction.maxFileSize;
        logStatus.fileDate = sendAction.fileDate;
        logStatus.taskId = sendAction.taskId;
        logStatus.source = sendAction.source;
        logStatus.sendType = sendAction.sendType;
        logStatus.isForce = sendAction.isForce;
        logStatus.files = fileList;
        logStatus.status = status;

        // A success removes the record. A failure on a known taskId updates only its status,
        // keeping the other fields as first stored, and removes it once retryCount has reached 4;
        // an unknown taskId is inserted as new. A record claimed four times by getPendingRecords
        // has retryCount 4, so its next failure drops it.
        if (logStatus.status == LogStatus.Status.UPLOAD_SUCCESS) {
            records.remove(logStatus.taskId);
        } else {
            if (records.containsKey(logStatus.taskId)) {
                LogStatus ls = records.get(logStatus.taskId);
                ls.status = logStatus.status;
                // 重试次数达到上限后删除
                if (ls.status == LogStatus.Status.UPLOAD_FAIL
                        && ls.retryCount >= 4) {
                    records.remove(ls.taskId);
                }
            } else {
                records.put(logStatus.taskId, logStatus);
            }
        }

        if (!initialized) {
            return;
        }
        saveRecords();
    }

    public List<LogStatus> getPendingRecords() {
        List<LogStatus> result = new LinkedList<>();
        if (!initialized) {
            return result;
        }

        // A caller that finds another flush in progress gets an empty list instead of waiting.
        if (flushing.compareAndSet(false, true)) {
            Enumeration<LogStatus> enumeration = records.elements();
            while (enumeration.hasMoreElements()) {
                LogStatus ls = enumeration.nextElement();
                // Claimed records become UPLOAD_ING, so a later call returns them again only after
                // recordStatus marks them failed.
                if (ls.status == LogStatus.Status.NONE ||
                        ls.status == LogStatus.Status.UPLOAD_FAIL) {
                    ls.status = LogStatus.Status.UPLOAD_ING;
                    ls.retryCount++;
                    result.add(ls);
                }
            }

            // The new statuses and retry counts are saved so they outlast a restart.
            if (!result.isEmpty()) {
                saveRecords();
            }
            flushing.set(false);
        }

        return result;
    }

    @VisibleForTesting
    public void saveRecords() {
        SharedPreferences.Editor editor = null;
        // An empty map removes the key instead of storing an empty array, and entries whose toJson
        // is null are left out; with no prefs nothing is written, and apply writes to disk
        // asynchronously.
        if (!records.isEmpty()) {
            Enumeration<LogStatus> enumeration = records.elements();
            JSONArray array = new JSONArray();
            while (enumeration.hasMoreElements()) {
                JSONObject json = LogStatus.toJson(enumeration.nextElement());
                if (json != null) {
                    array.put(json);
                }
            }

            if (prefs == null) {
                return;
            }
            String s = array.toString();
            editor = prefs.edit().putString("SHAREPREFERENCES_FILE_KEY_1_NEW", s);
        } else {
            if (prefs == null) {
                return;
            }
            editor = prefs.edit().remove("SHAREPREFERENCES_FILE_KEY_1_NEW");
        }
        editor.apply();
    }
}
