/*
 * Keeps per-URL, per-date, per-process traffic counters in one SQLite table, reached through a
 * lazily built shared instance. saveTraces upserts rows, queryTraces reads them, and deleteByDate
 * and deleteBefore prune rows by date string. Each operation logs its failures instead of passing
 * them on. When a failure is a read-only database error, checkReadOnly sets reopenNeeded, and the
 * next write call runs reopenIfNeeded first, which closes the helper and replaces the shared
 * instance.
 */
package com.meituan.android.hades.monitor.traffic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.impl.utils.HadesLogger;

import java.util.LinkedList;
import java.util.List;

public class TrafficDbHelper {

    public static final String LOG_TAG = "hades-traffic:HadesTrafficSQLHelper";

    public static final String DB_NAME = "hades_traffic.db";
    public static final int DB_VERSION = 1;
    public static final String TRACE_TABLE = "trace";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_PROCESS = "process";
    public static final String COLUMN_TOTAL = "total";
    public static final String COLUMN_UP = "up";
    public static final String COLUMN_DOWN = "down";
    public static final String COLUMN_WIFI = "wifi";
    public static final String COLUMN_MOBILE = "mobile";
    public static final String COLUMN_COUNT = "count";

    public final SQLiteOpenHelper dbHelper;
    /**
     * Set by checkReadOnly and cleared by reopenIfNeeded; volatile so the unlocked check in
     * reopenIfNeeded sees a flag set on another thread.
     */
    public volatile boolean reopenNeeded = false;

    public static volatile TrafficDbHelper sInstance = null;

    private TrafficDbHelper(@NonNull final Context context) {
        dbHelper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public final void onCreate(SQLiteDatabase db) {
                createTable(db);
            }

            @Override
            public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // A version change drops and recreates the table, so raising DB_VERSION discards
                // every stored traffic row.
                dropTable(db);
                createTable(db);
            }
        };
    }

    /**
     * Double-checked locking on the volatile sInstance means concurrent first calls build only one
     * instance.
     */
    public static TrafficDbHelper getInstance() {
        if (sInstance == null) {
            synchronized (TrafficDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new TrafficDbHelper(DeviceProcessUtils.getAppContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * 保存流量数据至数据库
     * 1.如果给定key已存在，则更新
     * 2.如果不存在，则插入一条新数据
     *
     * @param contentValues
     * @param typeValues
     * @param keyValues
     * @param accumulate
     */
    public final void saveTraces(List<ContentValues> contentValues, String[] typeValues, String[] keyValues, boolean accumulate) {
        // Null or empty rows, columns or keys make the call a no-op, and the key loop below relies
        // on keyValues having at least one entry.
        if (contentValues == null || contentValues.isEmpty()) {
            return;
        }
        if (typeValues == null || typeValues.length == 0) {
            return;
        }
        if (keyValues == null || keyValues.length == 0) {
            return;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            reopenIfNeeded();
            db = dbHelper.getWritableDatabase();
            // All rows share one transaction that commits only if the loop finishes; per-row
            // errors are caught inside the loop, so they do not stop the commit.
            db.beginTransaction();
            String[] values = new String[keyValues.length];
            StringBuilder whereClause = new StringBuilder();

            ContentValues newContentValues = new ContentValues();
            for (ContentValues cv : contentValues) {
                try {
                    int i = 0;
                    // Joins every key but the last with " and " and appends the last one bare,
                    // e.g. {url, date, process} gives "url=? and date=? and process=?", with the
                    // row's key values in the same order.
                    for (; i < keyValues.length - 1; i++) {
                        values[i] = cv.getAsString(keyValues[i]);
                        whereClause.append(keyValues[i]).append("=? and ");
                    }
                    values[i] = cv.getAsString(keyValues[i]);
                    whereClause.append(keyValues[i]).append("=?");

                    //确定要更新还是插入数据
                    cursor = db.query(TRACE_TABLE, typeValues, whereClause.toString(), values, null, null, null, null);
                    // A matching row means this key already exists, so its counters are updated;
                    // otherwise the whole row is inserted.
                    if (cursor != null && cursor.moveToNext()) {
                        for (String type : typeValues) {
                            long value;
                            // With accumulate the stored value is added to the incoming one, e.g.
                            // stored total 100 plus incoming 20 writes 120; without it the
                            // incoming value replaces the stored one. If cv has no value for a
                            // type, the unboxing of getAsLong throws, and the row-level catch logs
                            // it.
                            if (accumulate) {
                                //累积数据
                                value = cv.getAsLong(type) + cursor.getLong(cursor.getColumnIndex(type));
                            } else {
                                value = cv.getAsLong(type);
                            }
                            newContentValues.put(type, value);
                        }
                        // Only the typeValues columns are rewritten; key columns and other columns
                        // keep their stored values.
                        db.updateWithOnConflict(TRACE_TABLE, newContentValues, whereClause.toString(), values, SQLiteDatabase.CONFLICT_NONE);
                    } else {
                        // The insert writes every column present in cv, not just typeValues.
                        db.insertWithOnConflict(TRACE_TABLE, null, cv, SQLiteDatabase.CONFLICT_NONE);
                    }
                } catch (Throwable e) {
                    // a failing row is only logged, the remaining rows are still written
                    HadesLogger.logTagged(LOG_TAG, e.toString());
                } finally {
                    if (cursor != null) {
                        cursor.close();
                        cursor = null;
                    }
                }
                // Both buffers are reused across rows, so they are reset here; otherwise the next
                // row's where clause would extend this one and stale counters would be written.
                whereClause.setLength(0);
                newContentValues.clear();
            }
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            HadesLogger.logTagged(LOG_TAG, e.toString());
            checkReadOnly(e);
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls back every row
            // written in this call.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
    }

    /**
     * Returns the error message, or an empty string on success, paired with the rows read so far.
     * Each requested column is copied as a string, so callers convert numbers back themselves.
     */
    public final Pair<String, LinkedList<ContentValues>> queryTraces(String[] columns,
                                                               String selection,
                                                               String[] selectionArgs,
                                                               String groupBy,
                                                               String having,
                                                               String orderBy,
                                                               String limit) {
        LinkedList<ContentValues> result = new LinkedList<>();
        String errMsg = "";
        Cursor c = null;
        try {
            // Unlike the write methods, this path does not run reopenIfNeeded, though it can still
            // set the flag through checkReadOnly.
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            c = db.query(TRACE_TABLE, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            if (c != null) {
                while (c.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    for (String column : columns) {
                        cv.put(column, c.getString(c.getColumnIndex(column)));
                    }
                    result.add(cv);
                }
            }
        } catch (Throwable e) {
            errMsg = e.getLocalizedMessage();
            HadesLogger.logTagged(LOG_TAG, e.toString());
            checkReadOnly(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return new Pair<>(errMsg, result);
    }

    public final void deleteByDate(String dateStr) throws SQLiteException {
        try {
            reopenIfNeeded();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Removes only rows whose date text equals dateStr exactly.
            db.delete(TRACE_TABLE, COLUMN_DATE + " = ?", new String[]{dateStr});
        } catch (Throwable e) {
            HadesLogger.logTagged(LOG_TAG, e.toString());
            checkReadOnly(e);
        }
    }

    public final void deleteBefore(String dateStr) throws SQLiteException {
        try {
            reopenIfNeeded();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The comparison is on text, so it works as a cutoff only when date strings sort in
            // the same order as the dates they hold.
            db.delete(TRACE_TABLE, COLUMN_DATE + " < ?", new String[]{dateStr});
        } catch (Throwable e) {
            HadesLogger.logTagged(LOG_TAG, e.toString());
            checkReadOnly(e);
        }
    }

    private void createTable(SQLiteDatabase db) {
        // The composite primary key on url, date and process allows one row per URL per day per
        // process, which matches the three keys saveTraces looks rows up by.
        String sql = "CREATE TABLE " + TRACE_TABLE + "(" +
                COLUMN_URL + " TEXT," +
                COLUMN_DATE + " TEXT," +
                COLUMN_PROCESS + " TEXT," +
                COLUMN_TOTAL + " INTEGER," +
                COLUMN_UP + " INTEGER," +
                COLUMN_DOWN + " INTEGER," +
                COLUMN_WIFI + " INTEGER," +
                COLUMN_MOBILE + " INTEGER," +
                COLUMN_COUNT + " INTEGER," +
                "PRIMARY KEY(" + COLUMN_URL + "," + COLUMN_DATE + "," + COLUMN_PROCESS + "))";
        db.execSQL(sql);
    }

    private void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS " + TRACE_TABLE;
        db.execSQL(sql);
    }

    private void reopenIfNeeded() {
        if (!reopenNeeded)
            return;

        // The flag is checked again under the class lock, so only one thread closes the helper and
        // replaces the instance.
        synchronized (TrafficDbHelper.class) {
            if (reopenNeeded) {
                if (dbHelper != null) {
                    try {
                        dbHelper.close();
                    } catch (Throwable ignored) {
                    }
                }
                // Later getInstance calls return this fresh instance with its own newly built
                // helper.
                sInstance = new TrafficDbHelper(DeviceProcessUtils.getAppContext());
                reopenNeeded = false;
            }
        }
    }

    private void checkReadOnly(Throwable throwable) {
        //DB进入只读模式,需要重开
        if (throwable instanceof SQLiteReadOnlyDatabaseException) {
            reopenNeeded = true;
        }
    }
}
