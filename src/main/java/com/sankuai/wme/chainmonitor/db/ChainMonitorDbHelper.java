/*
 * Keeps chain-monitor records in one SQLite table, chain_monitor, in chainMonitor.db, and maps
 * rows to and from ChainMonitorTable objects. SQLiteOpenHelper runs onCreate on first open and
 * onUpgrade when the stored version is lower than 2, which drops and recreates the table and loses
 * saved rows. Every data method opens the database lazily, catches any exception, logs it through
 * ChainMonitorHelper and returns zero or whatever it gathered so far instead of throwing, so a
 * failure looks like an empty or partial result. query2 is queryOrdered with no sort order.
 */
package com.sankuai.wme.chainmonitor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.ChainMonitorTable;
import com.sankuai.wme.chainmonitor.db.DbContract.ChainMonitorColumns;
import com.sankuai.wme.chainmonitor.helper.ChainMonitorHelper;

import java.util.ArrayList;
import java.util.List;

public final class ChainMonitorDbHelper extends SQLiteOpenHelper {
    public static final int INVALID_ID = 0;
    /**
     * Raising the schema version sends existing databases through onUpgrade, which deletes all
     * stored rows.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "chainMonitor.db";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Column names here must match DbContract.ChainMonitorColumns. _id is the BaseColumns key, and
     * no method below writes it, so SQLite assigns it. LONG is not a SQLite type name, so those
     * columns get numeric affinity.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE chain_monitor (_id INTEGER PRIMARY KEY,cTime LONG,timeOut LONG,log TEXT,business TEXT,chainKey TEXT,nodeName TEXT,tag TEXT,taskId TEXT,ignoreLastProcess INTEGER,lastProcess INTEGER)";
    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS chain_monitor";

    static {
        Paladin.record(8394041176222483523L);
    }

    public ChainMonitorDbHelper(@Nullable Context context) {
        // The version is passed as the literal 2, not DATABASE_VERSION, so changing the constant
        // alone does not change the schema version.
        super(context, DATABASE_NAME, null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        try {
            // An exception is logged and not rethrown, so opening still completes without the
            // table, and later calls then fail inside their own catch blocks and return empty
            // results.
            sQLiteDatabase.execSQL(CREATE_TABLE_SQL);
        } catch (Exception e) {
            ChainMonitorHelper.getLogger().logException(e);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        try {
            // Both version arguments are ignored, so every upgrade takes this drop-and-create
            // path. If the drop throws, onCreate is skipped.
            sQLiteDatabase.execSQL(DROP_TABLE_SQL);
            onCreate(sQLiteDatabase);
        } catch (Exception e) {
            ChainMonitorHelper.getLogger().logException(e);
        }
    }

    @WorkerThread
    public final int update2(ContentValues contentValues, String str, String[] strArr) {
        Object[] objArr = {contentValues, str, strArr};
        ChangeQuickRedirect changeQuickRedirect = ChainMonitorDbHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "83d5a658abf23110742f9cdacba2c3a2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "83d5a658abf23110742f9cdacba2c3a2")).intValue();
        }
        try {
            // str is the WHERE clause without the keyword, with ? placeholders filled in order
            // from strArr. A null str updates every row. The result is the number of rows changed,
            // and 0 on an exception cannot be told apart from no match.
            return getWritableDatabase().update(ChainMonitorColumns.TABLE_NAME, contentValues, str, strArr);
        } catch (Exception e) {
            ChainMonitorHelper.getLogger().logException(e);
            return 0;
        }
    }

    @WorkerThread
    public final int delete2(String str, String[] strArr) {
        Object[] objArr = {str, strArr};
        ChangeQuickRedirect changeQuickRedirect = ChainMonitorDbHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "52f974800b7887d67e8b1a009daaf633", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "52f974800b7887d67e8b1a009daaf633")).intValue();
        }
        try {
            // Same selection rules as update2: a null str deletes every row. The result is the
            // number of rows removed, or 0 on an exception.
            return getWritableDatabase().delete(ChainMonitorColumns.TABLE_NAME, str, strArr);
        } catch (Exception e) {
            ChainMonitorHelper.getLogger().logException(e);
            return 0;
        }
    }

    @WorkerThread
    public final List<ChainMonitorTable> query2(String str, String[] strArr) {
        Object[] objArr = {str, strArr};
        ChangeQuickRedirect changeQuickRedirect = ChainMonitorDbHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5b852591af26ef64d887a6df0ca4731d", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5b852591af26ef64d887a6df0ca4731d");
        }
        // A null order lets SQLite return rows in any order.
        return queryOrdered(str, strArr, null);
    }

    @WorkerThread
    public final int insertAll(List<ChainMonitorTable> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = ChainMonitorDbHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9645d28b287409fc43fdd24e9cdbac87", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9645d28b287409fc43fdd24e9cdbac87")).intValue();
        }
        // Counts rows stored. insert reports failure by returning -1, and such rows are not
        // counted. With no transaction, an exception midway keeps the rows
        // already inserted.
        int i = 0;
        try {
            // A null or empty list returns 0 without opening the database.
            if (list != null && list.size() > 0) {
                SQLiteDatabase writableDatabase = getWritableDatabase();
                for (ChainMonitorTable next : list) {
                    // _id is not put, so SQLite assigns the row id.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(ChainMonitorColumns.COLUMN_C_TIME, Long.valueOf(next.cTime));
                    contentValues.put(ChainMonitorColumns.COLUMN_TIME_OUT, Long.valueOf(next.timeOut));
                    contentValues.put(ChainMonitorColumns.COLUMN_LOG, next.log);
                    contentValues.put(ChainMonitorColumns.COLUMN_BUSINESS, next.business);
                    contentValues.put(ChainMonitorColumns.COLUMN_CHAIN_KEY, next.chainKey);
                    contentValues.put(ChainMonitorColumns.COLUMN_NODE_NAME, next.nodeName);
                    contentValues.put(ChainMonitorColumns.COLUMN_TAG, next.tag);
                    contentValues.put(ChainMonitorColumns.COLUMN_TASK_ID, next.taskId);
                    contentValues.put(ChainMonitorColumns.COLUMN_IGNORE_LAST_PROCESS, Integer.valueOf(next.ignoreLastProcess));
                    contentValues.put(ChainMonitorColumns.COLUMN_LAST_PROCESS, Integer.valueOf(next.lastProcess));
                    // For example, three items where the second insert returns -1 give a result of
                    // 2.
                    if (writableDatabase.insert(ChainMonitorColumns.TABLE_NAME, null, contentValues) != -1) {
                        i++;
                    }
                }
            }
        } catch (Exception e) {
            ChainMonitorHelper.getLogger().logException(e);
        }
        return i;
    }

    @WorkerThread
    public final int count(String str, String[] strArr) {
        Object[] objArr = {str, strArr};
        ChangeQuickRedirect changeQuickRedirect = ChainMonitorDbHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7743752aa2b30cc7e3b76a6ae45da453", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7743752aa2b30cc7e3b76a6ae45da453")).intValue();
        }
        int i = 0;
        Cursor cursor = null;
        try {
            // Counts by running a full query over all columns and reading the cursor's row count.
            // A null str counts the whole table.
            cursor = getReadableDatabase().query(ChainMonitorColumns.TABLE_NAME, null, str, strArr, null, null, null);
            if (cursor != null) {
                i = cursor.getCount();
            }
        } catch (Exception e) {
            ChainMonitorHelper.getLogger().logException(e);
            return 0;
        } finally {
            // The finally block closes the cursor on both the normal path and the return 0 in the
            // catch.
            if (cursor != null) {
                cursor.close();
            }
        }
        return i;
    }

    @WorkerThread
    public final List<ChainMonitorTable> queryOrdered(String str, String[] strArr, String str2) {
        Object[] objArr = {str, strArr, str2};
        ChangeQuickRedirect changeQuickRedirect = ChainMonitorDbHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bbe954c6a37b3c2bca52f178707e1570", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bbe954c6a37b3c2bca52f178707e1570");
        }
        // _id is not among the selected columns, so returned objects carry no row id. To target
        // them with update2 or delete2, callers must match on other columns.
        String[] strArr2 = {ChainMonitorColumns.COLUMN_C_TIME, ChainMonitorColumns.COLUMN_TIME_OUT, ChainMonitorColumns.COLUMN_LOG, ChainMonitorColumns.COLUMN_BUSINESS, ChainMonitorColumns.COLUMN_CHAIN_KEY, ChainMonitorColumns.COLUMN_NODE_NAME, ChainMonitorColumns.COLUMN_TAG, ChainMonitorColumns.COLUMN_TASK_ID, ChainMonitorColumns.COLUMN_IGNORE_LAST_PROCESS, ChainMonitorColumns.COLUMN_LAST_PROCESS};
        List<ChainMonitorTable> arrayList = new ArrayList<>();
        Cursor query = null;
        try {
            // str2 is the ORDER BY clause without the keyword, for example "cTime ASC".
            query = getReadableDatabase().query(ChainMonitorColumns.TABLE_NAME, strArr2, str, strArr, null, null, str2);
            // moveToFirst is false for an empty result, which leaves the list empty.
            if (query != null && query.moveToFirst()) {
                do {
                    ChainMonitorTable chainMonitorTable = new ChainMonitorTable();
                    chainMonitorTable.cTime = query.getLong(query.getColumnIndex(ChainMonitorColumns.COLUMN_C_TIME));
                    chainMonitorTable.timeOut = query.getLong(query.getColumnIndex(ChainMonitorColumns.COLUMN_TIME_OUT));
                    chainMonitorTable.log = query.getString(query.getColumnIndex(ChainMonitorColumns.COLUMN_LOG));
                    chainMonitorTable.business = query.getString(query.getColumnIndex(ChainMonitorColumns.COLUMN_BUSINESS));
                    chainMonitorTable.chainKey = query.getString(query.getColumnIndex(ChainMonitorColumns.COLUMN_CHAIN_KEY));
                    chainMonitorTable.nodeName = query.getString(query.getColumnIndex(ChainMonitorColumns.COLUMN_NODE_NAME));
                    chainMonitorTable.tag = query.getString(query.getColumnIndex(ChainMonitorColumns.COLUMN_TAG));
                    chainMonitorTable.taskId = query.getString(query.getColumnIndex(ChainMonitorColumns.COLUMN_TASK_ID));
                    chainMonitorTable.ignoreLastProcess = query.getInt(query.getColumnIndex(ChainMonitorColumns.COLUMN_IGNORE_LAST_PROCESS));
                    chainMonitorTable.lastProcess = query.getInt(query.getColumnIndex(ChainMonitorColumns.COLUMN_LAST_PROCESS));
                    arrayList.add(chainMonitorTable);
                } while (query.moveToNext());
            }
        } catch (Exception e) {
            // An exception partway through the loop keeps the rows already added, so the caller
            // may receive a partial list.
            ChainMonitorHelper.getLogger().logException(e);
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return arrayList;
    }
}
