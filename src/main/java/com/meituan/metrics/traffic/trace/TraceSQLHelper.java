package com.meituan.metrics.traffic.trace;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.android.common.metricx.utils.XLog;

import java.util.EnumMap;
import java.util.Map;

/**
 * Holds one SQLite database per traffic trace window (ten minutes, process start, background,
 * whole process) and records on which dates each window collected data.
 */
public final class TraceSQLHelper {
    private static final String TAG = "TraceSQLHelper";
    private static final String TABLE_DATE = "trace_date";
    private static final TraceSQLHelper INSTANCE = new TraceSQLHelper();

    public enum DatabaseType {
        TEN_MIN("metrics_trace_ten_min.db"),
        START("metrics_trace_start.db"),
        BACKGROUND("metrics_trace_background.db"),
        PROCESS("metrics_trace_process.db");

        private final String dbName;

        DatabaseType(String dbName) {
            this.dbName = dbName;
        }

        public String getDbName() {
            return dbName;
        }
    }

    private Context context;
    private final Map<DatabaseType, DbHelper> helpers = new EnumMap<>(DatabaseType.class);

    private TraceSQLHelper() {
    }

    public static TraceSQLHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private synchronized DbHelper getHelper(DatabaseType type) {
        if (context == null || type == null) {
            return null;
        }
        DbHelper helper = helpers.get(type);
        if (helper == null) {
            helper = new DbHelper(context, type.getDbName());
            helpers.put(type, helper);
        }
        return helper;
    }

    /** Records that the given window collected data on the given date; from names the caller. */
    public void recordDate(DatabaseType type, String date, String from) {
        try {
            DbHelper helper = getHelper(type);
            if (helper == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("date", date);
            values.put("source", from);
            values.put("ts", System.currentTimeMillis());
            helper.getWritableDatabase().insertWithOnConflict(TABLE_DATE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Throwable e) {
            XLog.e(TAG, "recordDate failed", from, e.getLocalizedMessage());
        }
    }

    /** Drops the database with the given name; from names the caller. */
    public void clearDatabase(Context context, String dbName, String from) {
        try {
            synchronized (this) {
                for (Map.Entry<DatabaseType, DbHelper> entry : helpers.entrySet()) {
                    if (entry.getKey().getDbName().equals(dbName)) {
                        entry.getValue().close();
                        helpers.remove(entry.getKey());
                        break;
                    }
                }
            }
            if (context != null) {
                context.deleteDatabase(dbName);
            }
            XLog.d(TAG, "clearDatabase", dbName, from);
        } catch (Throwable e) {
            XLog.e(TAG, "clearDatabase failed", from, e.getLocalizedMessage());
        }
    }

    private static final class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DATE + " (date TEXT PRIMARY KEY, source TEXT, ts INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
