/*
 * Opens the SQLite cache of past location fixes, with one database file per process. The file name
 * is the process name with colons removed, followed by mt_location.db. onCreate builds the single
 * cache table, which has text columns for Wi-Fi, cell, location, time, geohash and Wi-Fi type plus
 * an autoincrement key. onUpgrade drops and rebuilds that table. Both log and report errors
 * instead of throwing them.
 */
package com.sankuai.meituan.location.core.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.ApplicationInfo;

public class LocationDbHelper extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String CELL_COLUMN = "CELL";
    public static final String DATABASE_NAME = "mt_location.db";
    public static final int DATABASE_VERSION = 1;
    public static final String GEO_HASH = "GEOHASH";
    public static final String LOCATION_COLUMN = "LOC";
    public static final String TABLE_NAME = "cache";
    public static final String TAG = "LocationDbHelper ";
    public static final String TIME_COLUMN = "TIME";
    public static final String WIFI_COLUMN = "WIFI";
    public static final String WIFI_TYPE = "WIFI_TYPE";

    static {
        Paladin.record(-6594157270802709281L);
    }

    /**
     * Example: a process named com.example:locate gives com.examplelocate, so the file becomes
     * com.examplelocatemt_location.db and each process keeps its own database.
     */
    private static String getDirSafeProcessName() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "679b22964b0855a90e341a6301fef45c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "679b22964b0855a90e341a6301fef45c");
        }
        return ApplicationInfo.getProcessName().replace(":", "");
    }

    public LocationDbHelper(Context context) {
        // The version is the literal 1, matching DATABASE_VERSION. SQLiteOpenHelper calls
        // onUpgrade only when this number is above the version stored in the file.
        super(context, getDirSafeProcessName() + DATABASE_NAME, null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase database) {
        // Failures are only logged and reported, so the helper still opens, but queries against a
        // table that was never created will fail.
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS [cache] ([_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, [WIFI] TEXT,[CELL] TEXT,[LOC] TEXT,[TIME] TEXT,[GEOHASH] TEXT,[WIFI_TYPE] TEXT)");
            LocateLog.d("LocationDbHelper LocationDatabase is created");
        } catch (Throwable th) {
            LocateLog.d("LocationDbHelper create LocationDatabase exception: " + th.getMessage());
            LocateLog.reportException(getClass().getName(), th);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase database, int i, int i2) {
        LocateLog.d("LocationDbHelper onUpgrade");
        // A file whose stored version is 1 keeps its table and rows. Any other old version loses
        // all cached rows, because the table is dropped and recreated empty.
        if (i != 1) {
            try {
                database.execSQL("DROP TABLE IF EXISTS cache");
                onCreate(database);
                LocateLog.d("LocationDbHelper upgrade LocationDatabase success");
            } catch (Throwable th) {
                LocateLog.d(th.getLocalizedMessage());
                LocateLog.reportException(getClass().getName(), th);
            }
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onOpen(SQLiteDatabase database) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // An installed patch replaces both the super call and the log line.
        if (PatchProxy.isSupport(new Object[]{database}, this, changeQuickRedirect2, false, "426edf683348f968e6350499b99eb571", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{database}, this, changeQuickRedirect2, false, "426edf683348f968e6350499b99eb571");
            return;
        }
        super.onOpen(database);
        LocateLog.d("LocationDbHelper LocationDatabase is Opened");
    }
}
