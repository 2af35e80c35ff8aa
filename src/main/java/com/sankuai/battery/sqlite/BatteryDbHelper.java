/*
 * Keeps per-day background timing figures for each process and business pair in a single SQLite
 * table, through one shared helper instance. Writers call updateData or insertData with the three
 * key strings and three counters. Readers fetch one row, all rows for a date, or the largest
 * stored date string, and cleanup removes one date or every row. Public methods catch their own
 * exceptions and report failure through a return value (-1, null, an empty string or an empty
 * list) instead of throwing. Each call reaches the database through getWritableDatabase.
 */
package com.sankuai.battery.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.common.metricx.utils.XLog;

import java.util.ArrayList;

public class BatteryDbHelper extends SQLiteOpenHelper {
public static final String TAG = "BatteryDBHelper";
/**
 * Volatile so that a thread skipping the lock in getInstance sees a fully constructed helper.
 */
public static volatile BatteryDbHelper instance;
public static final String DATABASE_NAME = "battery.db";
/**
 * Raising this value makes onUpgrade run on existing installs, which discards every stored row.
 */
public static final int DATABASE_VERSION = 4;
public static final String TABLE_NAME = "battery";
public static final String COLUMN_PROCESS_NAME = "processName";
public static final String COLUMN_BG_LONG_ACTIVITY_PROCESS_TIME = "bgLongActivityProcessTime";
public static final String COLUMN_BG_SLEEP_PROCESS_TIME = "bgSleepProcessTime";
public static final String COLUMN_BG_FREEZE_PROCESS_TIME = "bgFreezeProcessTime";

public static final String COLUMN_BUSINESS_NAME = "businessName";

public static final String COLUMN_DATE = "date";
private BatteryDbHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
}

/**
 * Double-checked locking: only the first caller's context builds the helper, and contexts passed
 * on later calls are ignored.
 */
public static BatteryDbHelper getInstance(Context context) {
    if (instance == null) {
        synchronized (BatteryDbHelper.class) {
            if (instance == null) {
                instance = new BatteryDbHelper(context);
            }
        }
    }
    return instance;
}

@Override
public void onCreate(SQLiteDatabase sqLiteDatabase) {
    XLog.i(TAG, "onCreate 数据库初始化");
    createTable(sqLiteDatabase);
}

@Override
public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    // A version bump drops the table and rebuilds it with the current schema instead of migrating,
    // so data written under older versions is lost.
    String drop_sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
    sqLiteDatabase.execSQL(drop_sql);
    createTable(sqLiteDatabase);
}

private void dropTable(SQLiteDatabase db){
    String drop_sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
    db.execSQL(drop_sql);
}

private void createTable(SQLiteDatabase db) {
    String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" + COLUMN_PROCESS_NAME + " TEXT,"
            + COLUMN_BUSINESS_NAME + " TEXT," + COLUMN_DATE + " TEXT,"
            + COLUMN_BG_LONG_ACTIVITY_PROCESS_TIME + " INTEGER,"
            + COLUMN_BG_SLEEP_PROCESS_TIME + " INTEGER,"
            + COLUMN_BG_FREEZE_PROCESS_TIME + " INTEGER,"
            + "PRIMARY KEY(" + COLUMN_DATE + "," + COLUMN_BUSINESS_NAME + ","+ COLUMN_PROCESS_NAME + ")"
            + ")";
    db.execSQL(CREATE_TABLE_SQL);
}

public final long updateData(String processName, String businessName, String date, long bgLongActivityProcessTime, long bgSleepProcessTime, long bgFreezeProcessTime) {
    try {
        // Matches exactly the row keyed by the triple, so at most one row changes.
        String whereClause = COLUMN_PROCESS_NAME + " =? AND " + COLUMN_BUSINESS_NAME + " =? AND " + COLUMN_DATE + "= ?";
        String[] whereArgs = new String[] {processName, businessName, date};
        ContentValues values = buildContentValues(processName, businessName, date,
                bgLongActivityProcessTime, bgSleepProcessTime, bgFreezeProcessTime);
        // Returns the count of updated rows: 1 when the key exists, 0 when it does not (no row is
        // created), or -1 if an exception is caught. The key columns are rewritten with their own
        // values.
        return this.getWritableDatabase().update(TABLE_NAME, values, whereClause, whereArgs);
    } catch (Exception e) {
        Logan.w(String.format("BatteryDBInsertException:%s", e.getMessage()), 3);
        return -1;
    }
}

public final long insertData(String processName, String businessName, String date, long bgLongActivityProcessTime, long bgSleepProcessTime, long bgFreezeProcessTime) {
    try {
        ContentValues values = buildContentValues(processName, businessName, date,
                bgLongActivityProcessTime, bgSleepProcessTime, bgFreezeProcessTime);
        // Returns the new rowid, or -1 either when insert rejects the row (for example a duplicate
        // key) or when an exception is caught here.
        return this.getWritableDatabase().insert(TABLE_NAME, null, values);
    } catch (Exception e) {
        Logan.w(String.format("BatteryDBInsertException:%s", e.getMessage()), 3);
        return -1;
    }
}

/**
 * Shared by insert and update so both write the same six columns.
 */
private ContentValues buildContentValues(String processName, String businessName, String date,
                                         long bgLongActivityProcessTime, long bgSleepProcessTime, long bgFreezeProcessTime) {
    ContentValues values = new ContentValues();
    values.put(COLUMN_PROCESS_NAME, processName);
    values.put(COLUMN_BUSINESS_NAME, businessName);
    values.put(COLUMN_DATE, date);
    values.put(COLUMN_BG_LONG_ACTIVITY_PROCESS_TIME, bgLongActivityProcessTime);
    values.put(COLUMN_BG_SLEEP_PROCESS_TIME, bgSleepProcessTime);
    values.put(COLUMN_BG_FREEZE_PROCESS_TIME, bgFreezeProcessTime);
    return values;
}

public final String getMaxDate() {
    Cursor cursor = null;
    try {
        // Dates are TEXT, so ordering is by string comparison: "9" sorts after "10". The last row
        // holds the latest date only when every stored date uses the same fixed-width format.
        String sortOrder = COLUMN_DATE + " ASC";
        // Reads every row and then jumps to the last; on an empty table moveToLast is false and
        // the method falls through to the empty string.
        cursor = this.getWritableDatabase().query(TABLE_NAME, null, null, null, null, null, sortOrder, null);
        if (cursor != null) {
            if (cursor.moveToLast()) {
                return cursor.getString(cursor.getColumnIndex(COLUMN_DATE));
            }
        }
    } catch (Exception e) {
        XLog.i(TAG, "getMaxDate error:", e.getMessage());
    } finally {
        closeCursor(cursor);
    }
    // The same empty string comes back for an empty table and for any caught error.
    return "";
}

public final ArrayList<BatteryRecord> queryDataByDate(String date) {
    ArrayList<BatteryRecord> datas = new ArrayList<>();
    // A null or empty date returns the empty list without touching the database.
    if (TextUtils.isEmpty(date)) {
        return datas;
    }
    Cursor cursor = null;
    try {
        String selection = COLUMN_DATE + "= ?";
        String[] selectionArgs = new String[] {date};
        cursor = this.getWritableDatabase().query(TABLE_NAME, null, selection, selectionArgs, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // The record's date field is not set here.
                    BatteryRecord record = new BatteryRecord();
                    record.processName = cursor.getString(cursor.getColumnIndex(COLUMN_PROCESS_NAME));
                    record.businessName = cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESS_NAME));
                    record.setBgFreezeProcessTime(cursor.getLong(cursor.getColumnIndex(COLUMN_BG_FREEZE_PROCESS_TIME)));
                    record.setBgSleepProcessTime(cursor.getLong(cursor.getColumnIndex(COLUMN_BG_SLEEP_PROCESS_TIME)));
                    record.setBgLongActivityProcessTime(cursor.getLong(cursor.getColumnIndex(COLUMN_BG_LONG_ACTIVITY_PROCESS_TIME)));
                    datas.add(record);
                } while (cursor.moveToNext());
            }
        }
    } catch (Exception e) {
        Logan.w(String.format("BatteryDBUpDateException:%s", e.getMessage()), 3);
    } finally {
        closeCursor(cursor);
    }
    return datas;
}

public final BatteryRecord queryData(String processName, String businessName, String date) {
    Cursor cursor = null;
    try {
        String selection = COLUMN_PROCESS_NAME + " =? AND " + COLUMN_BUSINESS_NAME + " =? AND " + COLUMN_DATE + "= ?";
        String[] selectionArgs = new String[] {processName, businessName, date};
        cursor = this.getWritableDatabase().query(TABLE_NAME, null, selection, selectionArgs, null, null, null, null);
        if (cursor != null) {
            // The primary key allows at most one match, so the loop returns its first row; null
            // follows when nothing matches or an exception is caught.
            while (cursor.moveToNext()) {
                BatteryRecord record = new BatteryRecord();
                record.processName = cursor.getString(cursor.getColumnIndex(COLUMN_PROCESS_NAME));
                record.businessName = cursor.getString(cursor.getColumnIndex(COLUMN_BUSINESS_NAME));
                record.setBgFreezeProcessTime(cursor.getLong(cursor.getColumnIndex(COLUMN_BG_FREEZE_PROCESS_TIME)));
                record.setBgSleepProcessTime(cursor.getLong(cursor.getColumnIndex(COLUMN_BG_SLEEP_PROCESS_TIME)));
                record.setBgLongActivityProcessTime(cursor.getLong(cursor.getColumnIndex(COLUMN_BG_LONG_ACTIVITY_PROCESS_TIME)));
                return record;
            }
        }
    } catch (Exception e) {
        Logan.w(String.format("BatteryDBQueryException:%s", e.getMessage()), 3);
    } finally {
        closeCursor(cursor);
    }
    return null;
}

public final void deleteAllData() {
    try {
        // A null where clause removes every row; the table itself stays.
        this.getWritableDatabase().delete(TABLE_NAME, null, null);
        XLog.i(TAG, "deleteData 删除成功");
    } catch (Exception e) {
        Logan.w(String.format("BatteryDBDeleteException:%s", e.getMessage()), 3);
    }
}

public final void deleteDataByDate(String date){
    try {
        String whereClause = COLUMN_DATE + " = ?";
        String[] whereArgs = new String[]{date};
        this.getWritableDatabase().delete(TABLE_NAME, whereClause, whereArgs);
        // Logged as success even when no row had that date.
        XLog.i(TAG, "deleteDataByDate 删除成功");
    } catch (Exception e) {
        Logan.w(String.format("BatteryDBDeleteException:%s", e.getMessage()), 3);
    }
}

/**
 * Accepts null, which the query methods pass when the query threw before a cursor was created.
 */
private static void closeCursor(Cursor cursor) {
    if (cursor != null && !cursor.isClosed()) {
        cursor.close();
    }
}
}
