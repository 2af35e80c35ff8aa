/*
 * Tracks SQLite corruption and disk-full errors per database, both to flag logs from a failed
 * write as repeats and to report the database's state on a later start. handleDBException saves
 * the database status once to persistent storage and puts each affected log's dbId into an LRU
 * cache. isRepeatLog checks that cache only after such an error has occurred in this instance.
 * When the stored flag was already true at construction, checkPreviousDbIsError sends the old and
 * current status as one log and then deletes the stored keys.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteFullException;
import android.support.annotation.NonNull;
import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.babel.Babel;
import com.sankuai.common.utils.ProcessUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class RepeatLogFilter {
    public static final String TAG = "RepeatLogFilter";
    public static final int DEFAULT_LRU_MAX_SIZE = 10;

    public Context mContext;
    /**
     * Maps dbId to TAG as a plain marker, holding at most cacheSize entries and evicting the least
     * recently used.
     */
    public LruCache<String, String> lruCache;

    public CatchException mCatchException;
    public Gson logGson;

    public String dbName;
    public String dbEverExperiencedExceptionKey;
    public String dbEverStatusKey;
    /**
     * Read once from storage in the constructor; checkPreviousDbIsError clears it, so it reports
     * at most once per instance.
     */
    public volatile boolean isEverDbError;

    public CIPStorageCenter storageCenter;
    /**
     * In-memory only, so it starts false for each new instance.
     */
    public volatile boolean isCurrentExceptionOccurs;
    public static final String CHANNEL = "mtplatform_babel-database-status";
    public static final String TYPE = "BabelRepeatReportFilter";
    public static final String PIN_PROCESS_NAME = "com.sankuai.meituan:PinProcess";

    public RepeatLogFilter(@NonNull Context context, String dbName, int cacheSize) {
        this.mContext = context;
        this.dbName = dbName;
        // Both storage keys include the database name so filters for different databases keep
        // separate state.
        dbEverExperiencedExceptionKey = "dbEverExperiencedExceptionKey" + this.dbName;
        dbEverStatusKey = "dbEverStatusKey" + this.dbName;
        logGson = new Gson();
        storageCenter = CIPStorageCenter.instance(mContext, CHANNEL, 2);
        isEverDbError = storageCenter.getBoolean(dbEverExperiencedExceptionKey, false);
        mCatchException = new CatchException(TAG, 3, 5000L);
        lruCache = new LruCache<String, String>(cacheSize);
        isCurrentExceptionOccurs = false;
    }

    /**
     * Throwables other than corruption or disk full are ignored. recordDbStatus runs first, so if
     * it throws, none of the dbIds are cached.
     */
    public void handleDBException(Throwable throwable, final LinkedList<Log> logs, boolean transactionResult) {
        if (!checkDBErrorType(throwable)) return;
        try {
            //保存数据库状态信息
            recordDbStatus(transactionResult, throwable);

            for (Log log : logs) {
                if (log.innerProperty != null && log.innerProperty.dbId != null) {
                    lruCache.put(log.innerProperty.dbId, TAG);
                }
            }
        } catch (Exception e) {
            mCatchException.reportException(e);
        }
    }

    private boolean checkDBErrorType(Throwable throwable) {
        if (throwable instanceof SQLiteDatabaseCorruptException
                || throwable instanceof SQLiteFullException) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always false until a qualifying error in this instance. dbId must be non-null, because
     * Android's LruCache rejects null keys.
     */
    public boolean isRepeatLog(String dbId) {
        return isCurrentExceptionOccurs && lruCache.get(dbId) != null;
    }

    public void checkPreviousDbIsError() {
        if (!isEverDbError) {
            return;
        }

        // Cleared before the work, so a failure is not retried by this instance. The stored keys
        // stay in that case, so a later instance retries.
        isEverDbError = false;
        try {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            String oldDbState = storageCenter.getString(dbEverStatusKey, "");
            Map<String, String> exceptionDbState = logGson.fromJson(oldDbState, type);
            Map<String, String> newDbState = getDbStatusAtStartup();
            //上传Babel
            Map<String, Object> data = new HashMap<>();
            data.put("oldDBState", exceptionDbState);
            data.put("newDBState", newDbState);
            Babel.logRT(new Log.Builder("reportDBState")
                    .tag(TYPE)
                    .optional(data)
                    .generalChannelStatus(true)
                    .build());
            // Keys are removed only after logRT returns without throwing.
            storageCenter.remove(dbEverExperiencedExceptionKey);
            storageCenter.remove(dbEverStatusKey);
        } catch (Exception e) {
            mCatchException.reportException(e);
        }
    }

    private void recordDbStatus(boolean transactionResult, Throwable throwable) {
        // Only the first qualifying error per instance is recorded. The stored flag then blocks
        // further writes until checkPreviousDbIsError clears it.
        if (isCurrentExceptionOccurs) {
            return;
        }
        isCurrentExceptionOccurs = true;

        if (storageCenter.getBoolean(dbEverExperiencedExceptionKey, false)) {
            return;
        }
        // The flag is written before the status string, which is stored only if serialization
        // succeeds.
        storageCenter.setBoolean(dbEverExperiencedExceptionKey, true);
        Map<String, String> data = getDbStatus(transactionResult, throwable);
        String dbState = mapToString(data);
        if(dbState != null){
            storageCenter.setString(dbEverStatusKey, dbState);
        }
    }

    private Map<String, String> getDbStatusAtStartup() {
        return getDbStatus(true, null);
    }

    private Map<String, String> getDbStatus(boolean transactionResult, Throwable throwable) {
        Map<String, String> dbStatus = new HashMap<>();
        if (throwable != null) {
            dbStatus.put("errorType", throwable.getClass().getName());
        }
        dbStatus.put("time", String.valueOf(System.currentTimeMillis()));
        dbStatus.put("dbName", dbName);
        dbStatus.put("transactionResult", String.valueOf(transactionResult));
        dbStatus.put("currentProcessName", ProcessUtils.getCurrentProcessName(mContext));

        // Resolves the path through the app's database directory for dbName.
        File dbFile = new File(mContext.getDatabasePath(dbName).getPath());
        dbStatus.put("exists", dbFile.exists() ? "1" : "0");
        if (dbFile.exists()) {
            dbStatus.put("fileSize", String.valueOf(dbFile.length()));
            dbStatus.put("lastModified", String.valueOf(dbFile.lastModified()));
            // Unix-style triple such as "rw-".
            String permissions = (dbFile.canRead() ? "r" : "-") +
                    (dbFile.canWrite() ? "w" : "-") +
                    (dbFile.canExecute() ? "x" : "-");
            dbStatus.put("permissions", permissions);
        }
        return dbStatus;
    }

    /**
     * Returns null if serialization throws, and the caller then skips the write.
     */
    private String mapToString(Map<String, String> map) {
        String result = null;
        try {
            result = logGson.toJson(map);
        } catch (Exception e) {
            mCatchException.reportException(e);
        }
        return result;
    }
}
