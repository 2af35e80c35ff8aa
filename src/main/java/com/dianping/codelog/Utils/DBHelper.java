/*
 * Manages the codelog_table table in codelog.db and holds it to 5000 rows. mLeftRowsNum counts how
 * many more rows fit. Each plain insert lowers it, and once it reaches zero every insert first
 * deletes one existing row, so the count stays at the cap. getAllLogs turns every row into a
 * JSONObject through UploadUtils.formatMessage for upload. deleteAll removes rows up to a given id
 * and recomputes the budget from a fresh count.
 */
package com.dianping.codelog.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dianping.codelog.NovaCodeLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "codelog.db";
    public static final String LOGS_COLUMN_ID = "id";
    public static final String LOGS_COLUMN_LEVEL = "level";
    public static final String LOGS_COLUMN_LOG = "log";
    public static final String LOGS_COLUMN_CATEGORY = "category";
    public static final String LOGS_COLUMN_TIME = "time";
    public static final String TABLE_NAME = "codelog_table";
    public static final String TAG = "DBHelper";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field initializers run after the super constructor, so the helper is already set up and this
     * query opens or creates the database. If the query fails, queryNumRows returns 0 and the
     * budget starts full.
     */
    public int mCurrentNumRows = queryNumRows();
    /**
     * With 4990 rows at start the budget is 10; with 5000 or more it is 0.
     */
    public AtomicInteger mLeftRowsNum = new AtomicInteger(this.mCurrentNumRows < 5000 ? 5000 - this.mCurrentNumRows : 0);

    static {
        Paladin.record(-7924389051691133913L);
    }

    public DBHelper(Context context) {
        // The schema is version 1; any version change goes through onUpgrade, which drops every
        // stored row.
        super(context, DATABASE_NAME, (SQLiteDatabase.CursorFactory) null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // In SQLite, "integer primary key" makes id the rowid, assigned automatically when the
        // insert leaves it out, which the inserts here always do.
        db.execSQL("create table codelog_table (id integer primary key, category text,time integer,level text, log text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS codelog_table");
        onCreate(db);
    }

    /**
     * Returns true when the row was written. insertOrThrow throws on an SQL error rather than
     * returning -1, so such errors reach the caller.
     */
    public boolean insertLog(String level, long time, String category, String log) {
        Object[] params = {level, new Long(time), category, log};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "c138b5f2a55a25eff2db84b92aea5a33", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, this, redirect, false, "c138b5f2a55a25eff2db84b92aea5a33")).booleanValue();
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("category", category);
        contentValues.put("time", Long.valueOf(time));
        contentValues.put("level", level);
        contentValues.put("log", log);
        // At the cap the budget is not lowered, because one row is deleted for each row added. If
        // nothing could be deleted, the new row is dropped and false is returned.
        if (this.mLeftRowsNum.get() == 0) {
            if (findAndDeleteFirstRow()) {
                return writableDatabase.insertOrThrow(TABLE_NAME, null, contentValues) != -1;
            }
            LogLog.e(TAG, "delete success fail.");
            return false;
        } else if (writableDatabase.insertOrThrow(TABLE_NAME, null, contentValues) != -1) {
            this.mLeftRowsNum.getAndDecrement();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Size in bytes of the database file; java.io.File.length gives 0 when the file does not
     * exist.
     */
    public long getCurrentDBSize() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "b4e327b550398fc3d780b807ee23d108", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(params, this, redirect, false, "b4e327b550398fc3d780b807ee23d108")).longValue();
        }
        return NovaCodeLog.getApplicationContext().getDatabasePath(DATABASE_NAME).length();
    }

    public int queryNumRows() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "2c3913d46b9acde03a06161525a60cbd", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, false, "2c3913d46b9acde03a06161525a60cbd")).intValue();
        }
        int numRows = 0;
        try {
            numRows = (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME);
        } catch (Exception e) {
            LogLog.e(TAG, "query Num Entries fail.");
            e.printStackTrace();
        }
        return numRows;
    }

    /**
     * Deletes whichever row the unordered select returns first. Returns false on an empty table or
     * on any error, and closes the cursor on every path.
     */
    private boolean findAndDeleteFirstRow() {
        Object[] params = new Object[0];
        boolean deleted = false;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "6f19f90d4d3f2345010977c22fd73552", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, this, redirect, false, "6f19f90d4d3f2345010977c22fd73552")).booleanValue();
        }
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select * from codelog_table", null);
        try {
            cursor.moveToFirst();
            if (!cursor.isAfterLast() && readableDatabase.delete(TABLE_NAME, "id = ? ", new String[]{Integer.toString(cursor.getInt(cursor.getColumnIndex("id")))}) != 0) {
                deleted = true;
            }
            return deleted;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Builds one JSONObject per row in cursor order. An Exception while reading ends the loop and
     * returns the rows gathered so far.
     */
    public ArrayList<JSONObject> getAllLogs() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "69e05cc998fd1d5da528e3ef30db37ce", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(params, this, redirect, false, "69e05cc998fd1d5da528e3ef30db37ce");
        }
        ArrayList<JSONObject> arrayList = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("select * from codelog_table", null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String category = cursor.getString(cursor.getColumnIndex("category"));
                String level = cursor.getString(cursor.getColumnIndex("level"));
                String log = cursor.getString(cursor.getColumnIndex("log"));
                arrayList.add(UploadUtils.formatMessage(level, cursor.getLong(cursor.getColumnIndex("time")), category, log));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            throw t;
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return arrayList;
    }

    public void deleteAll(long lastId) {
        Object[] params = {new Long(lastId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "625d778d883144b72ccc67edd5b25a5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "625d778d883144b72ccc67edd5b25a5f");
            return;
        }
        getReadableDatabase().delete(TABLE_NAME, "id <= ? ", new String[]{Long.toString(lastId)});
        // rows logged after lastId stay and still count against the row budget
        this.mCurrentNumRows = queryNumRows();
        // For example, 120 rows left after the delete give a budget of 4880.
        this.mLeftRowsNum.set(this.mCurrentNumRows < 5000 ? 5000 - this.mCurrentNumRows : 0);
    }
}
