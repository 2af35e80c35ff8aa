/*
 * Keeps a local SQLite cache of location fixes paired with the wifi and cell data seen at the
 * time, with those parts encrypted in each row. Writers call addInfo, which encrypts and inserts
 * one row; loadAll first prunes the table, then decrypts every row into two lists split by whether
 * the row has wifi data, and hands both to a callback. Pruning empties the whole table when the
 * locally stored version differs from the one recorded last; otherwise it caps rows with and
 * without wifi separately and deletes rows whose time is too old. All methods share one lazily
 * opened database handle, reopening it when null or closed.
 */
package com.meituan.android.common.locate.cache;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.model.GearsInfo;
import com.meituan.android.common.locate.platform.babel.BabelReporter;
import com.meituan.android.common.locate.reporter.CacheConfig;
import com.meituan.android.common.locate.reporter.LocatePreferences;
import com.meituan.android.common.locate.util.GcmCipherUtils;
import com.meituan.android.common.locate.util.LocateSharedPrefs;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class LocationDbManager {

    /**
     * Patch hook read by the PatchProxy checks at the top of several methods; when
     * PatchProxy.isSupport accepts a call, the method returns the dispatched result and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    /**
     * Volatile so a worker thread sees a handle opened or replaced by another; methods reopen it
     * through dbHelper when it is null or closed, and the read, trim and insert paths close it
     * when done.
     */
    public volatile SQLiteDatabase database;
    public DbHelper dbHelper;
    /**
     * Row caps for rows with and without wifi; they are static, so each constructor call replaces
     * these defaults with CacheConfig values for every instance, and the last constructed instance
     * wins.
     */
    public static int notNullLimit = 100;
    public static int nullLimit = 30;

    static {
        Paladin.record(4111163172467844500L);
    }

    public LocationDbManager(Context context) {
        this.context = context;
        notNullLimit = CacheConfig.getInstance(context).getNotNullCacheLimit();
        nullLimit = CacheConfig.getInstance(context).getNullCacheLimit();
    }

    /**
     * Receives the rows with wifi data first and the rows without it second; loadAll always passes
     * non-null lists, which may be empty when reading fails.
     */
    interface LoadCallback {
        void onLoaded(ArrayList<GearsInfo> gearsInfos, ArrayList<GearsInfo> gearsInfos4Null);
    }

    /**
     * Fills the two caller-owned lists in place and returns the first one, or null when no cursor
     * could be opened or the scan failed outright; rows added before such a failure stay in the
     * lists.
     */
    private ArrayList<GearsInfo> readGearsInfos(ArrayList<GearsInfo> gearsInfos,
            ArrayList<GearsInfo> gearsInfos4Null) {
        Object[] args = {gearsInfos, gearsInfos4Null};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6a118ab9848b2a62c0ecfe898b2b7070",
                4611686018427387904L)) {
            return (ArrayList<GearsInfo>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6a118ab9848b2a62c0ecfe898b2b7070");
        }
        Cursor cursor = null;
        try {
            cursor = queryCursor();
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    // Columns are read by position: 1 to 3 hold the encrypted wifi, cell and
                    // location JSON, 4 is the time, and 5 and 6 are copied onto the info as its id
                    // and report flag.
                    String wifiStr = cursor.getString(1);
                    String cellStr = cursor.getString(2);
                    String locStr = cursor.getString(3);
                    String gearsId = cursor.getString(5);
                    String isReport = cursor.getString(6);
                    GearsInfo gearsInfo = CacheJsonConverter.gearsInfoFromJson(decryptStr(wifiStr),
                            decryptStr(cellStr), decryptStr(locStr));
                    if (gearsInfo != null) {
                        gearsInfo.setGearsId(gearsId);
                        gearsInfo.setIsReport(isReport);
                        // The split tests the stored, still encrypted wifi value: rows that
                        // addInfo wrote for GPS_GEO infos have no WIFI, so they land in
                        // gearsInfos4Null.
                        if (TextUtils.isEmpty(wifiStr)) {
                            gearsInfos4Null.add(gearsInfo);
                        } else {
                            gearsInfos.add(gearsInfo);
                        }
                    }
                } catch (Exception e) {
                    // A bad row is logged and skipped, so one entry that cannot be decoded does
                    // not abort the whole load.
                    LogUtils.log("LocationDbManager getInfoFromDB Exception: " + e.getMessage());
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            LogUtils.log("LocationDbManager getInfo failed: " + e.getMessage());
            return null;
        } finally {
            try {
                // The database is closed only when a cursor existed; errors while closing are
                // swallowed so they cannot replace the return value.
                if (cursor != null) {
                    cursor.close();
                    closeDatabase();
                }
            } catch (Throwable t) {
            }
        }
        return gearsInfos;
    }

    /**
     * Keeps at most limit rows among those matching WIFI plus the isNull suffix, which must be an
     * SQL fragment such as " is null"; the suffix goes into both the query and the delete
     * statement as is.
     */
    @WorkerThread
    private void deleteExcessData(int limit, String isNull) {
        Object[] args = {Integer.valueOf(limit), isNull};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b4c546b0fcf51ca16429fb865698af2b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b4c546b0fcf51ca16429fb865698af2b");
            return;
        }
        Cursor cursor = queryWifiCursor(isNull);
        if (cursor != null) {
            try {
                int count = cursor.getCount();
                if (count > limit) {
                    // 删除多余的数据
                    int id;
                    // Example: with 130 matching rows and limit 100, position 30 holds the first
                    // row to keep; its _id becomes the cutoff, and rows in the same group with a
                    // smaller _id are deleted, leaving 100 when ids rise in cursor order.
                    boolean step = cursor.moveToPosition(count - limit);
                    // moveToPosition returns false when the position is out of range, and in that
                    // case nothing is deleted.
                    if (!cursor.isAfterLast() && step) {
                        id = cursor.getInt(0);
                        // 删除ID小于当前ID的所有元素
                        StringBuilder sql = new StringBuilder();
                        sql.setLength(0);
                        sql.append("DELETE FROM \"").append("MTLocationTableV2")
                                .append("\" WHERE ").append("WIFI").append(isNull).append(" AND _id < ")
                                .append(id);
                        database.execSQL(sql.toString());
                    }
                }
            } catch (Exception e) {
                LogUtils.log("LocationDbManager deleteExcessData " + isNull + " error: " + e.getMessage());
            } finally {
                // The cursor and the database are closed even when the delete throws.
                cursor.close();
                closeDatabase();
            }
        }
    }

    /**
     * Sends nothing unless CacheConfig enables insert reporting; insertResult is the row id from
     * insert, -1 when SQLite rejected the row, or -1001 when addInfo threw, and errorInfo is "0"
     * on the path that did not throw.
     */
    private void reportInsertResult(long insertResult, String gearsType, String errorInfo) {
        Object[] args = {Long.valueOf(insertResult), gearsType, errorInfo};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "81afb8068300f5409584ea802e7bed12",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "81afb8068300f5409584ea802e7bed12");
            return;
        }
        if (!CacheConfig.getInstance(context).isReportInsertResult()) {
            return;
        } else {
            ConcurrentHashMap<String, String> reportData = new ConcurrentHashMap<>();
            reportData.put("reportInsertResultTime", String.valueOf(System.currentTimeMillis()));
            reportData.put("insertResult", String.valueOf(insertResult));
            reportData.put("gearsType", gearsType);
            reportData.put("error", errorInfo);
            BabelReporter.report("maplocatesdksnapshot", reportData);
        }
    }

    /**
     * Encrypts through GcmCipherUtils with the normalized key from OverSeaKeyManager; decryptStr
     * uses the same key source, so rows written under a different key cannot be decoded back to
     * their JSON.
     */
    private String encryptStr(String str) {
        String encryptRe = GcmCipherUtils.encrypt(str,
                GcmCipherUtils.normalizeKey(OverSeaKeyManager.getInstance().getOverSeaKey()));
        LogUtils.log("LocationDbManager encryptStrRe = " + encryptRe);
        return encryptRe;
    }

    private String decryptStr(String str) {
        Object[] args = {str};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f5f48a3d3ceb865210c0dda57f4758ef",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f5f48a3d3ceb865210c0dda57f4758ef");
        }
        String s = GcmCipherUtils.decrypt(str,
                GcmCipherUtils.normalizeKey(OverSeaKeyManager.getInstance().getOverSeaKey()));
        LogUtils.log("LocationDbManager decryptStrRe = " + s);
        return s;
    }

    /**
     * 清理过期和多余的数据
     */
    @WorkerThread
    private void clearOverdueData() {
        // Example: a local version of 3 with a stored version of -1 or 2 empties the table and
        // stores 3, so the next run sees 3 equal to 3 and takes the trimming branch; a local
        // version of -1 never triggers the wipe.
        int localDataVersion = getLocalDbVersion();
        int serverDBVersion = getDbDataVersion();
        //清除过期的缓存数据
        if (localDataVersion != -1 && localDataVersion != serverDBVersion) {
            clearTable();
            SharedPreferences sharedPreferences = LocateSharedPrefs.getSharedPreferences("db_data_version");
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    // Recording the local version here makes the wipe happen once per version
                    // change rather than on every load.
                    editor.putInt("version", localDataVersion);
                    editor.apply();
                }
            }
        } else {
            //not null
            deleteExcessData(notNullLimit, " is not null");
            //null
            deleteExcessData(nullLimit, " is null");
            // After capping, each remaining row is checked for age; the delete matches on TIME, so
            // any other row with the same time value is removed along with it.
            Cursor cursor = queryCursor();
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    long locTime;
                    while (!cursor.isAfterLast()) {
                        try {
                            locTime = cursor.getLong(4);
                            if (CacheJsonConverter.isOverCache(locTime)) {
                                database.delete("MTLocationTableV2", "TIME = ?", new String[]{String.valueOf(locTime)});
                            }
                        } catch (Exception e) {
                            LogUtils.log("LocationDbManager delete overdue Location error: " + e.getMessage());
                        }
                        cursor.moveToNext();
                    }
                } catch (Exception e) {
                    LogUtils.log("LocationDbManager delete Location error: " + e.getMessage());
                } finally {
                    cursor.close();
                    closeDatabase();
                }
            }
        }
    }

    /**
     * Returns a cursor over every column of every row, or null when opening or querying throws;
     * the caller owns the cursor and must close it along with the database.
     */
    @WorkerThread
    private Cursor queryCursor() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6ac838e9728d57e830fb13de0fc08e7e",
                4611686018427387904L)) {
            return (Cursor) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6ac838e9728d57e830fb13de0fc08e7e");
        }
        Cursor cursor = null;
        try {
            if (null == dbHelper) {
                dbHelper = new DbHelper(context);
            }
            if (database == null || !database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }

            String sql = "SELECT * FROM MTLocationTableV2";
            cursor = database.rawQuery(sql, null);
        } catch (Throwable throwable) {
            LogUtils.log("LocationDbManager queryTheCursor exception: " + throwable.getMessage());
        }
        return cursor;
    }

    /**
     * Deletes all rows but leaves the table and the database open; errors are only logged.
     */
    @WorkerThread
    private void clearTable() {
        try {
            if (null == dbHelper) {
                dbHelper = new DbHelper(context);
            }
            if (database == null || !database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }

            database.delete("MTLocationTableV2", null, null);
        } catch (Throwable throwable) {
            LogUtils.log("LocationDbManager queryTheCursor exception: " + throwable.getMessage());
        }
    }

    /**
     * Returns -1 when the preferences are unavailable or the key has never been written.
     */
    private int getLocalDbVersion() {
        SharedPreferences sharedPreferences = LocatePreferences.getSharedPreferences();
        return sharedPreferences == null ? -1 : sharedPreferences.getInt("local_db_version", -1);
    }

    /**
     * Reads the version that clearOverdueData stored in a separate preferences file; it stays -1
     * until that first write.
     */
    private int getDbDataVersion() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fc9596689a76b636e8c21e61fc527c41",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "fc9596689a76b636e8c21e61fc527c41");
        }
        SharedPreferences sharedPreferences = LocateSharedPrefs.getSharedPreferences("db_data_version");
        int version = -1;
        if (sharedPreferences != null) {
            version = sharedPreferences.getInt("version", -1);
        }
        return version;
    }

    /**
     * 游标
     */
    @WorkerThread
    public Cursor queryWifiCursor(String isNull) {
        Object[] args = {isNull};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c4f360ae153c49a011d8538613e22453",
                4611686018427387904L)) {
            return (Cursor) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c4f360ae153c49a011d8538613e22453");
        }
        Cursor cursor = null;
        try {
            if (null == dbHelper) {
                dbHelper = new DbHelper(context);
            }
            if (database == null || !database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            // The isNull suffix completes the selection as WIFI is null or WIFI is not null; on
            // any failure this returns null, and the caller closes the cursor and the database.
            cursor = database.query("MTLocationTableV2", null, "WIFI" + isNull, null, null, null, null);
        } catch (Throwable throwable) {
            LogUtils.log("LocationDbManager queryTheCursor exception: " + throwable.getMessage());
        }
        return cursor;
    }

    /**
     * Closes only an open handle; later operations reopen it through dbHelper, because each one
     * checks for a null or closed handle before use.
     */
    @WorkerThread
    public void closeDatabase() {
        try {
            if (database != null && database.isOpen()) {
                database.close();
                LogUtils.log("LocationDbManager db closed");
            }
        } catch (Throwable throwable) {
            LogUtils.log("Gears close database exception: " + throwable.getMessage());
        }

    }

    /**
     * 加载所有的数据
     *
     * @param callback
     */
    @WorkerThread
    public void loadAll(LoadCallback callback) {
        Object[] args = {callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "37dce9e74aa1868022dda8a9e3b0b289",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "37dce9e74aa1868022dda8a9e3b0b289");
            return;
        }
        // 清理数据
        clearOverdueData();
        // clearOverdueData has already pruned the table, so the callback never sees rows just
        // removed; readGearsInfos fills these lists in place, and its return value is not needed
        // here.
        ArrayList<GearsInfo> gearsInfos = new ArrayList<>();
        ArrayList<GearsInfo> gearsInfos4Null = new ArrayList<>();
        readGearsInfos(gearsInfos, gearsInfos4Null);
        // With a null callback the load still prunes and reads, but hands the results to no one.
        if (callback != null) {
            callback.onLoaded(gearsInfos, gearsInfos4Null);
        }
    }

    /**
     * Add info
     */
    @WorkerThread
    public void addInfo(GearsInfo info) {
        // Each call opens the database, inserts one row and closes it; failures, including a null
        // location, are reported with -1001 instead of being thrown.
        try {
            ContentValues values = new ContentValues();
            MtLocation location = info.getLocation();
            values.clear();
            // GPS_GEO infos store no WIFI or CELL, so their rows count against nullLimit and load
            // into the list of rows without wifi.
            if (info.getGearsType() != GearsInfo.GearsType.GPS_GEO) {
                values.put("WIFI", encryptStr(CacheJsonConverter.wifiToJson(info)));
                values.put("CELL", encryptStr(CacheJsonConverter.cellToJson(info)));
            }
            values.put("LOC", encryptStr(CacheJsonConverter.locationToJson(info.getLocation())));
            // TIME is the value that clearOverdueData later tests for expiry and matches on when
            // deleting.
            values.put("TIME", String.valueOf(location.getTime()));
            values.put("GEOHASH", info.getGeohash());
            values.put("WIFI_TYPE", info.getWifiType());
            if (null == dbHelper) {
                dbHelper = new DbHelper(context);
            }
            if (database == null || !database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            long insertResult = database.insert("MTLocationTableV2", null, values);
            reportInsertResult(insertResult, info.getGearsType().getType(), "0");
            LogUtils.log("LocationDbManager addInfo success");
        } catch (Throwable throwable) {
            reportInsertResult(-1001, info.getGearsType().getType(), String.valueOf(throwable.getLocalizedMessage()));
            LogUtils.log("LocationDbManager addInfo exception :" + throwable.getMessage());
        } finally {
            closeDatabase();
        }
    }

    /**
     * Applies only the caps for each group, without the version check or the expiry pass, and
     * closes the database after each group.
     */
    public void trimData() {
        deleteExcessData(notNullLimit, " is not null");
        deleteExcessData(nullLimit, " is null");
    }
}
