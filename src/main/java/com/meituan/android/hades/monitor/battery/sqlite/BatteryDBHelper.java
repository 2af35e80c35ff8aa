/*
 * Keeps per-process CPU time records and battery warnings in a two-table SQLite database behind a
 * lazily created singleton. Battery rows are tracked per day. insertBatteryRecord adds a row,
 * while updateBatteryRecord and queryBatteryRecord work only on rows dated within today. The
 * date-based reads and deletes turn a day string into inclusive start and end bounds through
 * TimeUtils2. Warning rows are added with insertWarning, read back with their ids, and removed by
 * id through deleteWarningsByIds. Schema changes come from Migration objects that onUpgrade
 * filters to the version range and runs in startVersion order, and database errors in the data
 * methods are logged through Logan and turned into -1, an empty list, a default record or nothing.
 */
package com.meituan.android.hades.monitor.battery.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.monitor.battery.utils.BatteryLogUtils;
import com.meituan.android.hades.monitor.battery.utils.TimeUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class BatteryDBHelper extends SQLiteOpenHelper {
    public static final String TAG = "BatteryDBHelper";
    public static final String DB_NAME = "pin_battery.db";
    public static final int DB_VERSION = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLE_BATTERY = "battery";
    public static final String TABLE_BATTERY_WARNING = "battery_warning";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CPU_TIME = "cpuTime";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_PROCESS_NAME = "processName";
    public static final String COLUMN_WARNING_TYPE = "warningType";
    public static final String COLUMN_WARNING_DATA = "warningData";
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built helper to
     * other threads.
     */
    public static volatile BatteryDBHelper instance;
    /**
     * Filled and sorted by startVersion in the constructor; onUpgrade reads it but never changes
     * it.
     */
    public final List<Migration> migrations = new ArrayList<>();

    static {
        Paladin.record(-5295199887073493490L);
    }

    /**
     * Upgrade step from version 1 that adds the warning table with the same definition onCreate
     * uses, so a database first created at version 1 ends up with the same schema as a fresh one;
     * IF NOT EXISTS makes a repeated run harmless.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void migrate(SQLiteDatabase db) {
            Object[] objArr = {db};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy reports a registered patch for this method, the call is handed to it
            // and the normal body is skipped; the same check opens most methods in this class.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bb9b1327cd450f879e7cf588c516760", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bb9b1327cd450f879e7cf588c516760");
            } else {
                db.execSQL("CREATE TABLE IF NOT EXISTS battery_warning(id INTEGER PRIMARY KEY AUTOINCREMENT, warningType TEXT NOT NULL,date TEXT NOT NULL,warningData TEXT NOT NULL)");
            }
        }
    };

    /**
     * Private so that instances come only from getInstance. The version given to the superclass is
     * the literal 2, matching DB_VERSION and the version in the onCreate log, so a schema bump has
     * to change all of them together with adding a new Migration.
     */
    private BatteryDBHelper(Context context) {
        super(context, DB_NAME, (SQLiteDatabase.CursorFactory) null, 2);
        this.migrations.add(MIGRATION_1_2);
        // Sorting by startVersion makes onUpgrade run steps in ascending order, for example 1 to 2
        // before 2 to 3, whatever order they were added in.
        Collections.sort(this.migrations, new Comparator<Migration>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final int compare(Migration migration, Migration migration2) {
                Migration migration3 = migration;
                Migration migration4 = migration2;
                // Negative, zero or positive as the first start version is lower than, equal to or
                // higher than the second, which gives ascending order.
                return migration3.startVersion - migration4.startVersion;
            }

            private int compareVersions(Migration migration, Migration migration2) {
                return migration.startVersion - migration2.startVersion;
            }
        });
    }

    /**
     * The unsynchronised null check avoids taking the lock once the instance exists, and the
     * second check inside the lock stops two racing threads from both constructing one. Only the
     * first caller's context is used; later context arguments are ignored.
     */
    public static BatteryDBHelper getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3c75d41fe91a8502f7c46685f0266662", 4611686018427387904L)) {
            return (BatteryDBHelper) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3c75d41fe91a8502f7c46685f0266662");
        }
        if (instance == null) {
            synchronized (BatteryDBHelper.class) {
                if (instance == null) {
                    instance = new BatteryDBHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        BatteryLogUtils.getInstance();
        HadesLogger.logTagged(TAG, "Pin-BatteryMonitor>>> 数据库初始化 当前版本号：2");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS battery(id INTEGER PRIMARY KEY AUTOINCREMENT, cpuTime INTEGER NOT NULL,processName TEXT NOT NULL,date TEXT NOT NULL)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS battery_warning(id INTEGER PRIMARY KEY AUTOINCREMENT, warningType TEXT NOT NULL,date TEXT NOT NULL,warningData TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        BatteryLogUtils.getInstance();
        HadesLogger.logTagged(TAG, "onUpgrade oldVersion:" + oldVersion + "-newVersion" + newVersion);
        // Only migrations that lie within the upgrade range are applied
        ArrayList arrayList = new ArrayList();
        for (Migration migration : this.migrations) {
            // Example: for an upgrade from 1 to 2, MIGRATION_1_2 passes the filter (start 1 >= 1,
            // end 2 <= 2) and runs, while a 2-to-3 step would be skipped because 3 > 2. The
            // filtered list keeps the sorted order.
            if (migration.startVersion >= oldVersion && migration.endVersion <= newVersion) {
                arrayList.add(migration);
            }
        }
        BatteryLogUtils.getInstance();
        HadesLogger.logTagged(TAG, "migrations:" + arrayList);
        Iterator it = arrayList.iterator();
        // Steps run one after another on the same database handle; nothing here catches, so an
        // exception from a step propagates out of onUpgrade.
        while (it.hasNext()) {
            ((Migration) it.next()).migrate(sQLiteDatabase);
        }
    }

    /**
     * Adds a new row for the process, with date set to time formatted by TimeUtils2. Returns the
     * new row id, or -1 when the insert fails or throws. It does not look for an existing row for
     * the same day, so calling it twice on one day leaves two rows.
     */
    public final long insertBatteryRecord(String processName, long cpuTime, long time) {
        long result;
        Object[] objArr = {processName, new Long(cpuTime), new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bec68a8fe3f93b8bb6ef924f69078c2c", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bec68a8fe3f93b8bb6ef924f69078c2c")).longValue();
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_PROCESS_NAME, processName);
            contentValues.put(COLUMN_CPU_TIME, Long.valueOf(cpuTime));
            contentValues.put(COLUMN_DATE, TimeUtils2.formatDate(time));
            result = getWritableDatabase().insert(TABLE_BATTERY, (String) null, contentValues);
        } catch (Exception e) {
            Logan.w(String.format("Pin-BatteryDBInsertException:%s", new Object[]{e.getMessage()}), 3);
            result = -1;
        }
        return result;
    }

    /**
     * Looks up the process's row dated within today, using getStartTime and getEndTime as
     * inclusive bounds, and copies only the first match. Never returns null: when nothing matches
     * or an error occurs, the record keeps its defaults of cpuTime 0 and null date and
     * processName.
     */
    public final BatteryRecord queryBatteryRecord(String processName) {
        Object[] objArr = {processName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f93f820b5402825d16b539b16400f8e9", 4611686018427387904L)) {
            return (BatteryRecord) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f93f820b5402825d16b539b16400f8e9");
        }
        Cursor cursor = null;
        BatteryRecord batteryRecord = new BatteryRecord();
        try {
            // Dates are stored as formatted text, so the range test is a string comparison in
            // SQLite and holds only while TimeUtils2.formatDate yields text that sorts in time
            // order. String.valueOf turns a null name into the text "null".
            cursor = getWritableDatabase().query(TABLE_BATTERY, null, "processName =? AND date>= ? AND date<=?", new String[]{String.valueOf(processName), TimeUtils2.formatDate(getStartTime()), TimeUtils2.formatDate(getEndTime())}, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                batteryRecord.setCpuTime(cursor.getLong(cursor.getColumnIndex(COLUMN_CPU_TIME)));
                batteryRecord.date = cursor.getString(cursor.getColumnIndex(COLUMN_DATE));
                batteryRecord.processName = cursor.getString(cursor.getColumnIndex(COLUMN_PROCESS_NAME));
            }
        } catch (Exception e) {
            Logan.w(String.format("Pin-BatteryDBQueryException:%s", new Object[]{e.getMessage()}), 3);
        } finally {
            closeCursor(cursor);
        }
        return batteryRecord;
    }

    /**
     * Overwrites cpuTime and date on every row of this process dated within today and returns how
     * many rows changed: 0 means no row exists for today yet, and -1 means the update threw. The
     * new date comes from time, so a time outside today moves the row out of the range later
     * lookups use.
     */
    public final long updateBatteryRecord(String processName, long cpuTime, long time) {
        long result;
        Object[] objArr = {processName, new Long(cpuTime), new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27e34c5b4af18146c1027b8b9c14f6d6", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27e34c5b4af18146c1027b8b9c14f6d6")).longValue();
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_CPU_TIME, Long.valueOf(cpuTime));
            contentValues.put(COLUMN_DATE, TimeUtils2.formatDate(time));
            result = getWritableDatabase().update(TABLE_BATTERY, contentValues, "processName =? AND date>= ? AND date<=?", new String[]{String.valueOf(processName), TimeUtils2.formatDate(getStartTime()), TimeUtils2.formatDate(getEndTime())});
        } catch (Exception e) {
            Logan.w(String.format("Pin-BatteryUpdateException:%s", new Object[]{e.getMessage()}), 3);
            result = -1;
        }
        return result;
    }

    /**
     * Collects every battery row whose date lies within the given day, with both ends inclusive,
     * in the order SQLite returns them. A null or empty date returns an empty list without opening
     * the database, and an error mid-read returns the rows gathered so far.
     */
    public final ArrayList<BatteryRecord> queryBatteryRecordsByDate(String date) {
        Object[] objArr = {date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1777745cff19ad1b1c43a79702e8ad6c", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1777745cff19ad1b1c43a79702e8ad6c");
        }
        ArrayList<BatteryRecord> arrayList = new ArrayList<>();
        if (TextUtils.isEmpty(date)) {
            return arrayList;
        }
        Cursor cursor = null;
        try {
            // formatStartDate and formatEndDate turn the day into the formatted first and last
            // moments of that day, so the text comparison against the stored date covers the whole
            // day.
            cursor = getWritableDatabase().query(TABLE_BATTERY, null, "date>= ? AND date<=?", new String[]{formatStartDate(date), formatEndDate(date)}, null, null, null, null);
            // moveToFirst is used so the do-while reads the first row before advancing; an empty
            // result skips the loop entirely.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    BatteryRecord batteryRecord = new BatteryRecord();
                    batteryRecord.processName = cursor.getString(cursor.getColumnIndex(COLUMN_PROCESS_NAME));
                    batteryRecord.setCpuTime(cursor.getLong(cursor.getColumnIndex(COLUMN_CPU_TIME)));
                    batteryRecord.date = cursor.getString(cursor.getColumnIndex(COLUMN_DATE));
                    arrayList.add(batteryRecord);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logan.w(String.format("Pin-BatteryGetDataByDateException:%s", new Object[]{e.getMessage()}), 3);
        } finally {
            closeCursor(cursor);
        }
        return arrayList;
    }

    /**
     * Returns battery rows dated before the start of the current day, that is, anything left over
     * from earlier days. It only reads them and does not delete them.
     */
    public final ArrayList<BatteryRecord> queryExpiredBatteryRecords() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63270c955d26197687c93fbdfa4de323", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63270c955d26197687c93fbdfa4de323");
        }
        ArrayList<BatteryRecord> arrayList = new ArrayList<>();
        String today = TimeUtils2.formatDate(System.currentTimeMillis());
        Cursor cursor = null;
        try {
            // today is formatted from the current time and then reduced to that day's start by
            // formatStartDate, so rows from earlier today are not matched; the strict < keeps the
            // start moment itself out.
            cursor = getWritableDatabase().query(TABLE_BATTERY, null, "date< ?", new String[]{formatStartDate(today)}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    BatteryRecord batteryRecord = new BatteryRecord();
                    batteryRecord.processName = cursor.getString(cursor.getColumnIndex(COLUMN_PROCESS_NAME));
                    batteryRecord.setCpuTime(cursor.getLong(cursor.getColumnIndex(COLUMN_CPU_TIME)));
                    batteryRecord.date = cursor.getString(cursor.getColumnIndex(COLUMN_DATE));
                    arrayList.add(batteryRecord);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logan.w(String.format("Pin-BatteryGetDataException:%s", new Object[]{e.getMessage()}), 3);
        } finally {
            closeCursor(cursor);
        }
        return arrayList;
    }

    /**
     * Clears one day of the battery table through deleteRecordsByDate.
     */
    private void deleteBatteryByDate(String date) {
        Object[] objArr = {date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "660015b5ca59654e2b533cdbfe7ae32d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "660015b5ca59654e2b533cdbfe7ae32d");
        } else {
            deleteRecordsByDate(date, TABLE_BATTERY);
        }
    }

    /**
     * Deletes the rows of the given table whose date lies within the day, with inclusive bounds.
     * The table name is placed into the statement as given rather than bound as an argument.
     * Failures are logged and swallowed, so the caller gets no signal.
     */
    public final void deleteRecordsByDate(String date, String table) {
        Object[] objArr = {date, table};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af0b2b0aa4a3a0dfad09a939bf7ae547", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af0b2b0aa4a3a0dfad09a939bf7ae547");
            return;
        }
        try {
            getWritableDatabase().delete(table, "date>= ? AND date<= ?", new String[]{formatStartDate(date), formatEndDate(date)});
        } catch (Exception e) {
            Logan.w(String.format("Pin-BatteryDeleteByDateException:%s", new Object[]{e.getMessage()}), 3);
        }
    }

    /**
     * Null-safe and skips cursors that are already closed, so finally blocks can call it whether
     * or not the query succeeded.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Same day-range delete as deleteBatteryByDate, applied to the warning table.
     */
    private void deleteWarningByDate(String date) {
        Object[] objArr = {date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a3b5ec525490335a724941787a80b8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a3b5ec525490335a724941787a80b8e");
        } else {
            deleteRecordsByDate(date, TABLE_BATTERY_WARNING);
        }
    }

    /**
     * Stores one warning with its type, its payload and a date formatted from time. Returns the
     * new row id, or -1 on failure. AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
     */
    public final long insertWarning(String warningType, long time, String warningData) {
        long result;
        Object[] objArr = {warningType, new Long(time), warningData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f31773c873167b26a8bb66d40aafcca3", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f31773c873167b26a8bb66d40aafcca3")).longValue();
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_WARNING_TYPE, warningType);
            contentValues.put(COLUMN_DATE, TimeUtils2.formatDate(time));
            contentValues.put(COLUMN_WARNING_DATA, warningData);
            result = getWritableDatabase().insert(TABLE_BATTERY_WARNING, (String) null, contentValues);
        } catch (Exception e) {
            Logan.w(String.format("Pin-BatteryDBInsertException:%s", new Object[]{e.getMessage()}), 3);
            result = -1;
        }
        return result;
    }

    /**
     * Same day-range read as queryBatteryRecordsByDate, applied to the warning table, and it also
     * returns each row's id so the id can be passed to deleteWarningsByIds. A null or empty date
     * gives an empty list.
     */
    private ArrayList<WarningRecord> queryWarningsByDate(String date) {
        Object[] objArr = {date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b329794c66f1c2f787ae6ba3f8b87f24", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b329794c66f1c2f787ae6ba3f8b87f24");
        }
        ArrayList<WarningRecord> arrayList = new ArrayList<>();
        if (TextUtils.isEmpty(date)) {
            return arrayList;
        }
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().query(TABLE_BATTERY_WARNING, null, "date>= ? AND date<=?", new String[]{formatStartDate(date), formatEndDate(date)}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    WarningRecord warningRecord = new WarningRecord();
                    // The integer key is turned into a string to match deleteWarningById, which
                    // binds it as a text argument.
                    warningRecord.id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
                    warningRecord.warningType = cursor.getString(cursor.getColumnIndex(COLUMN_WARNING_TYPE));
                    warningRecord.date = cursor.getString(cursor.getColumnIndex(COLUMN_DATE));
                    warningRecord.warningData = cursor.getString(cursor.getColumnIndex(COLUMN_WARNING_DATA));
                    arrayList.add(warningRecord);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logan.w(String.format("Pin-Battery-getWarningDataByDate:%s", new Object[]{e.getMessage()}), 3);
        } finally {
            closeCursor(cursor);
        }
        return arrayList;
    }

    /**
     * Reads every warning row with no filter and no ORDER BY, so the order is whatever SQLite
     * returns; on error it returns the rows read before the failure.
     */
    public final ArrayList<WarningRecord> queryAllWarnings() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "62559c1152df6c4294fa472ead93c7e1", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "62559c1152df6c4294fa472ead93c7e1");
        }
        ArrayList<WarningRecord> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().query(TABLE_BATTERY_WARNING, null, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    WarningRecord warningRecord = new WarningRecord();
                    warningRecord.id = String.valueOf(cursor.getInt(cursor.getColumnIndex("id")));
                    warningRecord.warningType = cursor.getString(cursor.getColumnIndex(COLUMN_WARNING_TYPE));
                    warningRecord.date = cursor.getString(cursor.getColumnIndex(COLUMN_DATE));
                    warningRecord.warningData = cursor.getString(cursor.getColumnIndex(COLUMN_WARNING_DATA));
                    arrayList.add(warningRecord);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logan.w(String.format("Pin-Battery-getWarningData:%s", new Object[]{e.getMessage()}), 3);
        } finally {
            closeCursor(cursor);
        }
        return arrayList;
    }

    /**
     * Deletes one id at a time, each as its own statement with no enclosing transaction. A failure
     * on one id is logged inside deleteWarningById and the remaining ids still run. An empty list
     * does nothing, and a null list throws from the loop.
     */
    public final void deleteWarningsByIds(List<String> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f497a0df5f18a06f5ccc34e4ccf255a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f497a0df5f18a06f5ccc34e4ccf255a3");
            return;
        }
        for (String id : list) {
            deleteWarningById(id);
        }
    }

    private void deleteWarningById(String id) {
        Object[] objArr = {id};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "564ed8bccf1224062ec874dc3b00cfb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "564ed8bccf1224062ec874dc3b00cfb8");
            return;
        }
        try {
            getWritableDatabase().delete(TABLE_BATTERY_WARNING, "id=?", new String[]{id});
        } catch (Exception e) {
            Logan.w(String.format("Pin-BatteryDeleteByIDException:%s", new Object[]{e.getMessage()}), 3);
        }
    }

    // Start of the current day
    private static long getStartTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "043c62e0759975f8f3a4d6ad037350fc", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "043c62e0759975f8f3a4d6ad037350fc")).longValue();
        }
        // Paired with getEndTime, this gives the inclusive bounds that restrict queryBatteryRecord
        // and updateBatteryRecord to rows dated today.
        return TimeUtils2.getDayStart(TimeUtils2.getToday());
    }

    // End of the current day
    private static long getEndTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a054ffe0169e2f5eca028e6bd5c9a539", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a054ffe0169e2f5eca028e6bd5c9a539")).longValue();
        }
        return TimeUtils2.getDayEnd(TimeUtils2.getToday());
    }

    /**
     * Turns a day string into the formatted text of that day's start, the same form stored in the
     * date column, so it can serve as a lower bound in text comparisons.
     */
    private static String formatStartDate(String date) {
        Object[] objArr = {date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "304b4b6bcc753a3b22f4e6dd22fe0bd5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "304b4b6bcc753a3b22f4e6dd22fe0bd5");
        }
        return TimeUtils2.formatDate(TimeUtils2.getDayStart(date));
    }

    /**
     * Upper-bound counterpart of formatStartDate: it gives the day's end as formatted text and is
     * used with <=, so the last moment of the day is included.
     */
    private static String formatEndDate(String date) {
        Object[] objArr = {date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f1f1e102cb3eece7e6bff4160b65902e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f1f1e102cb3eece7e6bff4160b65902e");
        }
        return TimeUtils2.formatDate(TimeUtils2.getDayEnd(date));
    }
}
