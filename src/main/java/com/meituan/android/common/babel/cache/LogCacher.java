/*
 * Keeps log records in one SQLite table so they can be stored, read back grouped by their env
 * string, marked uploaded, and pruned. Most table operations first take a static ReentrantLock and
 * then an exclusive FileChannel lock on a "lock" file in the app cache directory. This makes
 * threads in this process wait for each other, and it also makes other processes that use the same
 * file wait. release() undoes both locks. The nested SQLHelper owns the SQLiteOpenHelper, guards
 * each query with its own monitor, and limits reads to rows at or above a minimum level. storeLog
 * keeps the table at 500 rows by evicting the lowest ids, and needToReport decides from a row
 * count or from the age of the newest timestamp.
 */
package com.meituan.android.common.babel.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class LogCacher implements ReportStrategy {

    /**
     * Twenty minutes: 20 * 60 * 1000 = 1,200,000 ms, compared in needToReport against the age of
     * the newest stored time.
     */
    private static final long DURATION = 20 * 60 * 1000;//毫秒

    /**
     * Row cap: storeLog keeps at most this many rows from a batch and evicts older rows so the
     * table stays at this size.
     */
    private static final int COUNT = 500;

    /**
     * Shared by every LogCacher instance. It is volatile because newInstance reads it outside the
     * synchronized block.
     */
    private static volatile SQLHelper helper;

    /**
     * Optional override used by continueToReport. When it is null, this class's own needToReport
     * decides.
     */
    private ReportStrategy strategy;

    /**
     * Held from lock() to release() so only one thread in this process uses the file lock at a time.
     */
    private static final ReentrantLock threadLock = new ReentrantLock();

    /**
     * lockFile, processLock and fos are written by lock() and read by release(). threadLock is
     * held in between, so only one thread in the process uses them at a time.
     */
    private File lockFile;
    private FileLock processLock;
    private FileOutputStream fos;

    /**
     * Double-checked creation: the first Context to arrive builds the helper, and contexts passed
     * later are ignored.
     */
    private static SQLHelper newInstance(Context context) {
        if (helper == null) {
            synchronized (SQLHelper.class) {
                if (helper == null) {
                    helper = new SQLHelper(context);
                }
            }
        }
        return helper;
    }

    public LogCacher(Context context) {
        helper = newInstance(context);
        try {
            // Errors here are swallowed. If the file cannot be created, the later lock() fails
            // quietly and only the thread lock is held.
            lockFile = new File(context.getCacheDir(), "lock");
            if (!lockFile.exists()) {
                lockFile.getParentFile().mkdirs();
                lockFile.createNewFile();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Every call must be paired with exactly one release() on the same thread; callers do this in
     * finally. pc.lock() blocks until any other process lets go of the file. If opening or locking
     * throws, the error is swallowed and the caller goes on holding only threadLock.
     */
    private void lock() {
        threadLock.lock();
        try {
            // Opening for output truncates the file. Only the lock on it matters, because nothing
            // in this class reads what the file contains.
            fos = new FileOutputStream(lockFile);
            FileChannel pc = fos.getChannel();
            processLock = pc.lock();
        } catch (Throwable e) {
        }
    }

    /**
     * Each step has its own guard, so a null processLock or stream after a failed lock() still
     * lets control reach the unlock.
     */
    private void release() {

        try {
            processLock.release();
        }catch (Throwable e){}

        try {
            fos.close();
        } catch (Throwable e) {
        }

        // Must run on the thread that called lock(). ReentrantLock throws
        // IllegalMonitorStateException otherwise.
        threadLock.unlock();
    }

    /**
     * A null or empty type reads every row, and any other value reads only that type. Both reads
     * keep only rows with level >= helper.logLevel. Rows are grouped by the env column. For
     * example, rows with env A, B, A become {A:[row1,row3], B:[row2]}.
     */
    public Map<String, List<LogEntity>> queryTypedLog(String type) {

        Cursor cursor = null;
        try {
            lock();
            if (TextUtils.isEmpty(type)){
                cursor = helper.queryAll();
            } else {
                cursor = helper.queryType(type);
            }
            Map<String, List<LogEntity>> logMap = new HashMap<>();

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    LogEntity _logEntity = new LogEntity();
                    // The indices follow the projection order in SQLHelper: id, content, time,
                    // uploaded, type, level, env.
                    _logEntity._id = Integer.parseInt(cursor.getString(0));
                    _logEntity._content = cursor.getString(1);
                    _logEntity._time = Long.parseLong(cursor.getString(2));
                    _logEntity._uploaded = cursor.getString(3);
                    _logEntity._type = cursor.getString(4);
                    _logEntity._level = Integer.parseInt(cursor.getString(5));
                    // A null env is grouped under a null key, which HashMap allows.
                    String uuid = cursor.getString(6);
                    List<LogEntity> tmpLogs = logMap.get(uuid);
                    if (tmpLogs == null) {
                        tmpLogs = new ArrayList<>();
                    }
                    tmpLogs.add(_logEntity);
                    logMap.put(uuid, tmpLogs);
                } while (cursor.moveToNext());

            }

            return logMap;

        } catch (Throwable e) {
            // A parse failure on any row discards the rows already grouped and returns an empty
            // map.
            return new HashMap<>();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable e) {
            }

            // Runs after the cursor is closed, so the whole read happens while the locks are held.
            release();

        }

    }

    /**
     * Same row mapping and grouping as queryTypedLog, but always over every row at or above the
     * level threshold.
     */
    public Map<String, List<LogEntity>> queryAllLog() {
        Cursor cursor = null;
        try {
            lock();
            cursor = helper.queryAll();
            Map<String, List<LogEntity>> logMap = new HashMap<>();

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    LogEntity _logEntity = new LogEntity();
                    _logEntity._id = Integer.parseInt(cursor.getString(0));
                    _logEntity._content = cursor.getString(1);
                    _logEntity._time = Long.parseLong(cursor.getString(2));
                    _logEntity._uploaded = cursor.getString(3);
                    _logEntity._type = cursor.getString(4);
                    _logEntity._level = Integer.parseInt(cursor.getString(5));
                    String uuid = cursor.getString(6);
                    List<LogEntity> tmpLogs = logMap.get(uuid);
                    if (tmpLogs == null) {
                        tmpLogs = new ArrayList<>();
                    }
                    tmpLogs.add(_logEntity);
                    logMap.put(uuid, tmpLogs);
                } while (cursor.moveToNext());

            }

            return logMap;

        } catch (Throwable e) {
            return new HashMap<>();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable e) {
            }
            release();

        }
    }

    /**
     * A null or empty list returns true without taking the locks. The JSON keys map to columns as
     * follows: "type" to type, "tags" to content, "ts" to time, "level" to level and "env" to env.
     */
    public boolean storeLog(List<JSONObject> logList) {

        if (logList == null || logList.size() == 0) {
            return true;
        }

        boolean ifSucc = true;

        int count = logList.size();

        try {
            lock();

            // Rows beyond the first 500 are dropped. count still holds the original batch size.
            if (count >= COUNT) {//多于预设值，抛弃后面的部分
                logList = logList.subList(0, COUNT);
            }


            //如果超过预设值，则需要删除最前面的几条，保证总条数不超过预设值
            if ((COUNT - helper.queryCounts()) < count) {
                // Example: the table holds 480 rows and the batch has 30. Since 500 - 480 = 20 <
                // 30, the 10 lowest-id rows are deleted, and inserting 30 brings the table back to
                // 500.
                int needDeleteCounts = count - (COUNT - helper.queryCounts());
                // With AUTOINCREMENT ids, the lowest ids are the rows inserted earliest.
                helper.timeLRU(needDeleteCounts);
            }


            // No transaction wraps the loop. A missing key throws JSONException and the method
            // returns false, but rows inserted earlier and the eviction above stay in place.
            for (JSONObject log : logList) {
                String type = log.getString("type");
                String content = log.getString("tags");
                String time = log.getString("ts");

                int level = log.getInt("level");
                String uuid = log.getString("env");//保存

                ContentValues values = new ContentValues();
                // An empty type or content stops the batch with false. finally still releases the
                // locks.
                if (TextUtils.isEmpty(type)) {
                    System.err.println("store log error because type is empty");
                    return false;
                } else if (TextUtils.isEmpty(content)) {
                    System.err.println("store log error because content is empty");
                    return false;
                }

                values.put(SQLHelper.KEY_CONTENT, content);
                // New rows start as not uploaded. refreshStatus later changes this flag.
                values.put(SQLHelper.KEY_UPLOADED, "0");
                values.put(SQLHelper.KEY_TIME, time);
                values.put(SQLHelper.KEY_TYPE, type);
                values.put(SQLHelper.KEY_UUID, uuid);
                values.put(SQLHelper.KEY_LEVEL, level);
                // Any failed insert makes the result false, but the remaining rows are still
                // inserted.
                ifSucc &= helper.insert(values);

            }


        } catch (Throwable e) {
            return false;
        } finally {
            release();
        }
        return ifSucc;
    }

    /**
     * type must be non-null. Only the entry whose key equals type is kept, so the result has one
     * entry, or none when no rows of that type exist.
     */
    public Map<String, Boolean> continueToReport(String type) {
        Map<String, Boolean> tmpBooleans = new HashMap<>();
        Map<String, Integer> infos = queryTypeInfo();
        for (Map.Entry<String, Integer> entry : infos.entrySet()) {
            if (type.equals(entry.getKey())) {
                int size = entry.getValue();
                // The count passed in is the number of distinct ids stored for this type.
                if (strategy != null) {
                    tmpBooleans.put(entry.getKey(), strategy.needToReport(type, size));
                } else {
                    tmpBooleans.put(entry.getKey(), needToReport(type, size));
                }
            }
        }
        return tmpBooleans;
    }

    /**
     * Closes the shared static helper, which affects every instance. It does not take lock().
     */
    public void closeLog() {
        helper.close();
    }


    //将空的uuid填补
    public void washUuid(String type, String uuid) {
        Cursor cursor = null;
        try {
            lock();
            cursor = helper.queryType(type);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String _id = cursor.getString(0);
                    String tmp_uuid = cursor.getString(6);
                    JSONObject json = new JSONObject(tmp_uuid);
                    if (TextUtils.isEmpty(json.getString("deviceId"))) {
                        json.put("deviceId", uuid);
                        ContentValues values = new ContentValues();
                        values.put(SQLHelper.KEY_UUID, json.toString());
                        // Matches on both type and id, so only the row just read is updated.
                        helper.updateUuid(_id, type, values);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {

        } finally {

            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable e) {
            }
            release();
        }
    }


    /**
     * Sets the row's flag and then deletes every row flagged "1". For example, refreshStatus("7",
     * true) marks row 7 and removes it in the same call, while uploaded=false leaves the row
     * stored with "0".
     */
    public void refreshStatus(String id, boolean uploaded) {
        ContentValues values = new ContentValues();
        try {
            lock();
            values.put(SQLHelper.KEY_UPLOADED, uploaded ? "1" : "0");
            helper.updateUploaded(id, values);
            helper.deleteUploadedData();
        } catch (Throwable e) {
        } finally {
            release();
        }
    }

    /**
     * Deletes the given number of lowest-id rows. It takes only SQLHelper's monitor and not
     * lock().
     */
    public void idLRU(int number) {
        try {
            helper.timeLRU(number);
        } catch (Throwable e) {
        }
    }

    public void setStrategy(ReportStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Returns true when there are more than 10 rows, or when the newest stored time is more than
     * 20 minutes old. The newest time is taken over the whole table, not per type, and is treated
     * as epoch milliseconds. Example: 3 rows, newest ts 25 minutes ago: 1,500,000 > 1,200,000
     * gives true. queryMax returns -1 on failure, which makes the age huge and the result true.
     */
    @Override
    public boolean needToReport(String type, int counts) {
        try {
            boolean flag_level = (counts > 10);
            boolean flag_time = ((System.currentTimeMillis() - queryMax(SQLHelper.KEY_TIME)) > DURATION);
            return (flag_level || flag_time);

        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * Maps each type to the number of distinct ids stored for it. Rows below the level threshold
     * are counted too. Any failure yields an empty map.
     */
    public Map<String, Integer> queryTypeInfo() {
        Cursor cursor = null;
        Map<String, Integer> infos = new HashMap<>();
        try {
            lock();
            cursor = helper.queryTypeInfo();
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    infos.put(cursor.getString(0), cursor.getInt(1));

                } while (cursor.moveToNext());

            }

        } catch (Throwable e) {
            infos = new HashMap<>();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable e) {

            }
            release();
        }
        return infos;
    }


    /**
     * Returns the number of rows deleted, or -1 if the delete threw.
     */
    public int deleteType(String type) {

        try {
            lock();
            return helper.deleteType(type);

        } catch (Throwable e) {
            return -1;
        } finally {
            release();

        }
    }

    //查询该列的最大值
    private long queryMax(String select) {
        Cursor cursor = null;

        // Stays -1 when the query fails or the table is empty. An empty table gives MAX as null,
        // and parseLong then throws and is caught.
        long time = -1l;
        try {
            lock();
            cursor = helper.queryMax(select);

            if (cursor != null && cursor.moveToFirst()) {
                time = Long.parseLong(cursor.getString(0));
            }

        } catch (Throwable e) {

        } finally {

            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable e) {

            }
            release();
        }

        return time;

    }

    /**
     * Changes only which rows queryType and queryAll return; rows below the level are still stored
     * and counted. volatile makes the next query on any thread see the new value.
     */
    public void setLogLevel(int logLevel) {
        if(helper != null){
            helper.logLevel = logLevel;
        }

    }

    /**
     * Wraps the SQLiteOpenHelper. Each data method runs under the lock monitor, catches
     * exceptions, and reports failure as false, -1 or null. Returned cursors belong to the caller,
     * who must close them.
     */
    private static class SQLHelper {
        /**
         * A version bump runs onUpgrade, which drops and recreates the table.
         */
        private static final int DATABASE_VERSION = 3;
        private static final String DATABASE_NAME = "log_cache";
        private static final String TABLE_LOG = "log";

        private static final String KEY_ID = "id";
        private static final String KEY_CONTENT = "content";
        private static final String KEY_TIME = "time";
        private static final String KEY_TYPE = "type";
        private static final String KEY_UPLOADED = "uploaded";
        /**
         * The column is named env, and LogCacher stores the "env" JSON string in it.
         */
        private static final String KEY_UUID = "env";
        private static final String KEY_LEVEL = "level";

        private final SQLiteOpenHelper mDB;

        /**
         * Zero-length array used only as a monitor object.
         */
        private final byte[] lock = new byte[0];

        /**
         * Minimum level for reads: queryType and queryAll return rows with level >= this value.
         */
        public volatile int logLevel = 4;

        SQLHelper(Context context) {
            mDB = new SQLiteOpenHelper(context, DATABASE_NAME, null,
                    DATABASE_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase sqLiteDatabase) {
                    createTable(sqLiteDatabase);
                }

                @Override
                public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
                    // Any version change discards all cached rows rather than migrating them.
                    dropTable(sqLiteDatabase);
                    onCreate(sqLiteDatabase);
                }

                private void createTable(SQLiteDatabase db) {
                    // The column order here differs from the query projections. Queries always
                    // name their columns, so cursor indices follow the projection and not this
                    // order.
                    String CREATE_CONTENT_TABLE = "CREATE TABLE " + TABLE_LOG + "("
                            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + KEY_CONTENT + " TEXT,"
                            + KEY_TIME + " TEXT,"
                            + KEY_UPLOADED + " TEXT,"
                            + KEY_TYPE + " TEXT,"
                            + KEY_LEVEL + " TEXT,"
                            + KEY_UUID + " INTEGER)";


                    db.execSQL(CREATE_CONTENT_TABLE);

                }

                private void dropTable(SQLiteDatabase db) {
                    db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOG);
                }
            };
        }

        boolean insert(ContentValues values) {
            boolean ifSucc = false;
            synchronized (lock) {
                try {
                    SQLiteDatabase db = mDB.getWritableDatabase();
                    if (db != null) {
                        long uid = db.insert(TABLE_LOG, null, values);
                        // SQLiteDatabase.insert returns -1 when the row could not be written.
                        if (uid != -1) {
                            ifSucc = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return ifSucc;
        }


        /**
         * The cursor is returned open after the monitor is released. Callers read it under their
         * own lock() and close it.
         */
        Cursor queryType(String type) {
            synchronized (lock) {
                try {
                    SQLiteDatabase db = mDB.getReadableDatabase();
                    if (db == null) {
                        return null;
                    }
                    Cursor cursor = db.query(TABLE_LOG,
                            new String[]{KEY_ID, KEY_CONTENT, KEY_TIME, KEY_UPLOADED, KEY_TYPE, KEY_LEVEL, KEY_UUID},
                            KEY_TYPE + " = ?" + " AND " + KEY_LEVEL + " >= ?",
                            new String[]{type, String.valueOf(logLevel)}, null, null,
                            null, null);

                    return cursor;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }


        Cursor queryAll() {
            synchronized (lock) {
                try {
                    SQLiteDatabase db = mDB.getReadableDatabase();
                    if (db == null) {
                        return null;
                    }
                    Cursor cursor = db.query(TABLE_LOG,
                            new String[]{KEY_ID, KEY_CONTENT, KEY_TIME, KEY_UPLOADED, KEY_TYPE, KEY_LEVEL, KEY_UUID},
                            KEY_LEVEL + " >= ?",
                            new String[]{String.valueOf(logLevel)}, null, null,
                            null, null);

                    return cursor;


                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }

        /**
         * Counts all rows, whatever their level, by fetching every id. Returns -1 when no database
         * or the query failed.
         */
        int queryCounts() {
            synchronized (lock) {
                Cursor cursor = null;
                try {
                    SQLiteDatabase db = mDB.getReadableDatabase();
                    if (db == null) {
                        return -1;
                    }

                    cursor = db.query(TABLE_LOG,
                            new String[]{KEY_ID}, null, null, null,
                            null, null, null);


                    return cursor.getCount();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return -1;
            }
        }

        int updateUuid(String _id, String _type, ContentValues values) {

            synchronized (lock) {
                try {
                    SQLiteDatabase db = mDB.getWritableDatabase();
                    if (db == null) {
                        return -1;
                    }
                    return db.update(TABLE_LOG, values, "type = ? AND id = ?",
                            new String[]{_type, _id});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return -1;
            }
        }

        int updateUploaded(String id, ContentValues values) {
            synchronized (lock) {
                try {
                    SQLiteDatabase db = mDB.getWritableDatabase();
                    if (db == null) {
                        return -1;
                    }
                    // Matches by id only. id is passed as a bound string argument.
                    return db.update(TABLE_LOG, values, "id = ?",
                            new String[]{id});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return -1;
            }
        }


        /**
         * Removes every row flagged "1", not only the row just updated.
         */
        int deleteUploadedData() {

            synchronized (lock) {
                try {
                    SQLiteDatabase db = mDB.getWritableDatabase();

                    return db.delete(TABLE_LOG, KEY_UPLOADED + " = ?",
                            new String[]{"1"});

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }


        //查找一共有多少个type，并且他们各有多少个日志
        Cursor queryTypeInfo() {
            synchronized (lock) {
                try {
                    SQLiteDatabase db = mDB.getWritableDatabase();

                    // Groups by type and counts distinct ids per type. The result columns are type
                    // at index 0 and count at index 1.
                    Cursor cs = db.rawQuery("select " + KEY_TYPE + ", COUNT(DISTINCT " + KEY_ID + ") from " + TABLE_LOG + " GROUP BY " + KEY_TYPE, null);
                    return cs;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        }


        int deleteType(String type) {
            synchronized (lock) {
                try {
                    SQLiteDatabase db = mDB.getWritableDatabase();
                    return db.delete(TABLE_LOG, KEY_TYPE + "=?"
                            , new String[]{type});

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            return -1;
        }



        /**
         * key is concatenated into the SQL, so callers pass only column names such as KEY_TIME.
         */
        Cursor queryMax(String key) {

            synchronized (lock) {
                try {
                    SQLiteDatabase db = mDB.getWritableDatabase();
                    Cursor cursor = db.query(TABLE_LOG,
                            new String[]{"MAX(" + key + ")"}, null,
                            null, null,
                            null, null);

                    return cursor;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return null;

        }


        //纵向踢出几条
        void timeLRU(int number) {

            Cursor cursor = null;

            synchronized (lock) {
                try {
                    SQLiteDatabase db = mDB.getWritableDatabase();

                    // Selects up to number ids in ascending order, then deletes them one row at a
                    // time. A number of 0 selects and deletes nothing.
                    cursor = db.query(TABLE_LOG,
                            new String[]{KEY_ID}, null,
                            null, null,
                            null, KEY_ID + " ASC", String.valueOf(number));
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                db.delete(TABLE_LOG, KEY_ID + "=?"
                                        , new String[]{cursor.getString(0)});
                            } while (cursor.moveToNext());

                        }
                    }


                } catch (Exception e) {
                } finally {
                    try {
                        if (cursor != null) {
                            cursor.close();
                        }

                    } catch (Throwable e) {
                    }
                }

            }

        }


        /**
         * Closes the shared database. A later getWritableDatabase or getReadableDatabase reopens
         * it.
         */
        void close() {
            synchronized (lock) {
                if (mDB != null) {
                    mDB.close();
                }
            }
        }
    }

}
