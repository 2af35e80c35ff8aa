/*
 * Keeps one SQLite database of performance records, with crash, stored crash, ANR, FPS session and
 * traffic session tables, and guards every access with a single lock. Query, insert, delete and
 * update calls open the database on demand. Each insert first trims the crash, stored crash and
 * ANR tables to limits read from PerformanceManager's environment, deleting the oldest rows by id.
 * close() does not close at once: it schedules the close three seconds later on the main thread,
 * and a query made in the meantime cancels it. Schema creation and upgrades go through an inner
 * SQLiteOpenHelper that delegates to onCreate and onNormalUpgrade.
 */
package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.common.performance.PerformanceManager;

public class CacheDBHelper {
    /**
     * Columns of the crash table. The os, uuid, city, ch and net columns are not in the crash
     * table's CREATE statement; they are added afterwards by ALTER TABLE in both onCreate and
     * onUpgrade.
     */
    public static final String CRASH_TABLE_NAME   = "tb_crash";
    public static final String CRASH_ID           = "id";
    public static final String CRASH_LOG          = "log";
    public static final String CRASH_GUID         = "guid";
    public static final String CRASH_UUID         = "uuid";
    public static final String CRASH_OS           = "os";
    public static final String CRASH_CH           = "ch";
    public static final String CRASH_NET          = "net";
    public static final String CRASH_CITY         = "city";
    public static final String CRASH_ACTIVITY     = "activity";
    public static final String CRASH_OPTION       = "option";
    public static final String CRASH_TS           = "ts";
    public static final String CRASH_VERSION      = "version";

    /***** anr****/
    public static final String ANR_TABLE_NAME = "tb_anr";
    /**
     * Columns of the ANR table. All of them are declared in ANR_TABLE_CREATE_SENTENCE, which is
     * rebuilt on every upgrade.
     */
    public static final String ANR_ID = "id";
    public static final String ANR_MAIN = "main";
    public static final String ANR_OTHER = "other";
    public static final String ANR_TRACE = "trace";
    public static final String ANR_DESC = "desc";
    public static final String ANR_ERROR = "error";
    public static final String ANR_ACTIVITY = "activity";
    public static final String ANR_GUID = "guid";
    public static final String ANR_VERSION = "version";

    public static final String ANR_C_ACTIVITY = "activitys";
    public static final String ANR_UUID = "uuid";
    public static final String ANR_NET = "net";
    public static final String ANR_CITY = "city";
    public static final String ANR_CH = "ch";
    public static final String ANR_TS = "ts";

    /**
     * Reuses the crash column constants. Unlike tb_crash, it declares uuid, city, net and ch in
     * its CREATE statement and has no os column.
     */
    public static final String STORE_CRASH_TABLE_NAME = "tb_store_crash";

    /**
     * The FPS and traffic tables hold only an id and a text content column, and cleanup never
     * trims them.
     */
    public static final String FPS_SESSION_TABLE_NAME = "tb_fps_session";
    public static final String FPS_SESSION_ID = "id";
    public static final String FPS_SESSION_CONTENT = "content";

    public static final String TRAFFIC_SESSION_TABLE_NAME = "tb_traffic_session";
    public static final String TRAFFIC_SESSION_ID = "id";
    public static final String TRAFFIC_SESSION_CONTENT = "content";
    /** 数据库文件名 */
    private static final String DB_NAME     = "performance_cache.db";
    /** 数据库关闭延迟时间 */
    private static final long   CLOSE_DELAY_TIME         = 3000;

    /**
     * Prefixed to a table name. IF EXISTS lets dropAll and the upgrade steps run even when a table
     * is absent.
     */
    private static final String DROP_TABLE               = "DROP TABLE IF EXISTS ";

    /**
     * Base crash schema without the uuid, city, os, ch and net columns. Any path that runs it must
     * follow with the ALTER TABLE steps, as onCreate and the oldVersion < 6 upgrade branch do.
     */
    private static final String CRASH_TABLE_CREATE_SENTENCE
            = "CREATE TABLE IF NOT EXISTS "
            + CRASH_TABLE_NAME
            + " ("
            + CRASH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + CRASH_LOG + " TEXT" //log
            + ", " + CRASH_GUID + " TEXT" // guid
            + ", " + CRASH_ACTIVITY + " TEXT" // activity
            + ", " + CRASH_OPTION + " TEXT" // option
            + ", " + CRASH_TS + " INTEGER" // ts
            + ", " + CRASH_VERSION + " TEXT"// version
            + ")";

    private static final String STORE_CRASH_TABLE_CREATE_SENTENCE
            = "CREATE TABLE IF NOT EXISTS "
            + STORE_CRASH_TABLE_NAME
            + " ("
            + CRASH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + CRASH_LOG + " TEXT" //log
            + ", " + CRASH_GUID + " TEXT" // guid
            + ", " + CRASH_ACTIVITY + " TEXT" // activity
            + ", " + CRASH_OPTION + " TEXT" // option
            + ", " + CRASH_TS + " INTEGER" // ts
            + ", " + CRASH_UUID + " TEXT" //uuid
            + ", " + CRASH_CITY + " INTEGER" //城市编号
            + ", " + CRASH_NET + " TEXT" // 网络状态
            + ", " + CRASH_CH + " TEXT" //渠道
            + ", " + CRASH_VERSION + " TEXT"  // version
            + ")";

    private static final String FPS_SESSION_TABLE_CREATE_SENTENCE
            = "CREATE TABLE IF NOT EXISTS "
            + FPS_SESSION_TABLE_NAME
            + " ("
            + FPS_SESSION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + FPS_SESSION_CONTENT + " TEXT"
            + ")";

    private static final String ANR_TABLE_CREATE_SENTENCE = "CREATE TABLE IF NOT EXISTS "
            + ANR_TABLE_NAME //tb_anr
            + " (" + ANR_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + ANR_MAIN + " TEXT" //现场主线程栈
            + ", " + ANR_OTHER + " TEXT" //其他现场
            + ", " + ANR_TRACE + " TEXT" // 线程描述以及anr本身的日志
            + ", " + ANR_DESC + " TEXT" //anr的描述
            + ", " + ANR_ERROR + " TEXT" //错误原因
            + ", " + ANR_ACTIVITY + " TEXT" //acitvity页面信息
            + ", " + ANR_GUID + " TEXT" //guid
            + ", " + ANR_VERSION + " TEXT" //版本
            + ", " + ANR_C_ACTIVITY + " TEXT" //anr发生前的页面信息
            + ", " + ANR_UUID + " TEXT" //uuid
            + ", " + ANR_NET + " TEXT" //网络
            + ", " + ANR_CITY + " INTEGER" //城市id
            + ", " + ANR_CH + " TEXT" // 渠道信息
            + ", " + ANR_TS + " INTEGER" // 时间
            + ")";

    private static final String TRAFFIC_SESSION_TABLE_CREATE_SENTENCE
            = "CREATE TABLE IF NOT EXISTS "
            + TRAFFIC_SESSION_TABLE_NAME
            + " ("
            + TRAFFIC_SESSION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + TRAFFIC_SESSION_CONTENT + " TEXT"
            + ")";
    /**
     * 数据库版本号
     */
    private static final int DB_VERSION    = 9;
    /**
     * Deletes the N smallest ids, which with AUTOINCREMENT are the oldest rows. For example,
     * tb_anr with a count of 3 removes the three lowest-id ANR rows. The table name is formatted
     * in twice, once for the DELETE and once for the subquery.
     */
    private static final String DELETE_FORMAT            = "DELETE FROM %s WHERE id IN(SELECT id FROM %s ORDER BY id ASC LIMIT %d)";

    /**
     * Opened lazily by getReadableDatabase or getWritableDatabase, and closed only by
     * mCloseDatabaseRunnable.
     */
    private SQLiteOpenHelper     mDatabase;
    /**
     * Held by every database operation and by the delayed close, so the close cannot run in the
     * middle of a locked operation.
     */
    private Object               mDBLock                   = new Object();

    /**
     * Runs CLOSE_DELAY_TIME after close() and closes only when no query has cancelled the close in
     * between.
     */
    private Runnable mCloseDatabaseRunnable = new Runnable() {

        @Override
        public void run() {
            synchronized (mDBLock) {
                if (!mCloseHasCancel) {
                    mDatabase.close();
                }
            }
        }
    };

    /**
     * Set false by close() and true by cancelClose(), then read by the close runnable.
     */
    private boolean              mCloseHasCancel;

    /**
     * Bound to the main looper, so the delayed close runs on the main thread whichever thread
     * called close().
     */
    private Handler              mHandler                  = new Handler(Looper.getMainLooper()) ;

    private static volatile CacheDBHelper mInstance;

    /**
     * Double-checked locking on the volatile field builds the shared instance once, using the
     * context PerformanceManager returns at the first call.
     */
    public static CacheDBHelper getInstance() {
        if (mInstance == null) {
            synchronized (CacheDBHelper.class) {
                if (mInstance == null) {
                    mInstance = new CacheDBHelper(PerformanceManager.getContext());
                }
            }
        }
        return mInstance;
    }


    /**
     * Drops the shared reference so the next getInstance() builds a new helper. The database is
     * not closed here.
     */
    public static void release() {
        mInstance = null;
    }

    public CacheDBHelper(Context context) {
        mDatabase = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

            @Override
            public void onCreate(SQLiteDatabase db) {
                CacheDBHelper.this.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // These steps are cumulative. A database at version 5 runs all three blocks, so
                // the recreated base crash table gains uuid, then city, os, ch and net. A database
                // at version 8 skips all three and keeps its crash rows.
                if (oldVersion < 6) {
                    db.execSQL(DROP_TABLE + CRASH_TABLE_NAME);
                    db.execSQL(CRASH_TABLE_CREATE_SENTENCE);
                }
                if (oldVersion < 7) {
                    db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_UUID + " TEXT");
                }
                if (oldVersion < 8) {
                    db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_CITY + " INTEGER");
                    db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_OS + " TEXT");
                    db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_CH + " TEXT");
                    db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_NET + " TEXT");
                }

                // Runs on every upgrade, so FPS, ANR, traffic and stored crash rows are discarded
                // while the crash table is migrated in place.
                onNormalUpgrade(db);
            }
        };
    }

    private void onCreate(SQLiteDatabase db) {
        // Clears any leftover tables first, so the CREATE IF NOT EXISTS statements below build the
        // current schema instead of keeping an old one.
        dropAll(db);

        db.execSQL(CRASH_TABLE_CREATE_SENTENCE);
        db.execSQL(FPS_SESSION_TABLE_CREATE_SENTENCE);
        db.execSQL(ANR_TABLE_CREATE_SENTENCE);
        db.execSQL(TRAFFIC_SESSION_TABLE_CREATE_SENTENCE);
        db.execSQL(STORE_CRASH_TABLE_CREATE_SENTENCE);

        // Brings tb_crash to the same columns an upgraded database ends up with.
        db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_UUID + " TEXT");

        db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_CITY + " INTEGER");
        db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_OS + " TEXT");
        db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_CH + " TEXT");
        db.execSQL("ALTER TABLE " + CRASH_TABLE_NAME + " ADD " + CRASH_NET + " TEXT");
    }

    private void dropAll(SQLiteDatabase db) {

        db.execSQL(DROP_TABLE + CRASH_TABLE_NAME);
        db.execSQL(DROP_TABLE + FPS_SESSION_TABLE_NAME);
        db.execSQL(DROP_TABLE + ANR_TABLE_NAME);
        db.execSQL(DROP_TABLE + TRAFFIC_SESSION_TABLE_NAME);
        db.execSQL(DROP_TABLE + STORE_CRASH_TABLE_NAME);
    }

    private void onNormalUpgrade(SQLiteDatabase db) {
        db.execSQL(DROP_TABLE + FPS_SESSION_TABLE_NAME);
        db.execSQL(DROP_TABLE + ANR_TABLE_NAME);
        db.execSQL(DROP_TABLE + TRAFFIC_SESSION_TABLE_NAME);
        db.execSQL(DROP_TABLE + STORE_CRASH_TABLE_NAME);

        db.execSQL(FPS_SESSION_TABLE_CREATE_SENTENCE);
        db.execSQL(ANR_TABLE_CREATE_SENTENCE);
        db.execSQL(TRAFFIC_SESSION_TABLE_CREATE_SENTENCE);
        db.execSQL(STORE_CRASH_TABLE_CREATE_SENTENCE);
    }

    /*
     * @param sql 操作数据库的sql语句
     *
     * @return 返回读取后的cursor
     *
     * 通用的query操作
     */
    public Cursor query(String sql) {
        // cancelClose runs before the database is opened, so a close scheduled by an earlier
        // close() cannot shut the connection behind the returned cursor. The caller owns that
        // cursor.
        synchronized (mDBLock) {
            cancelClose();
            SQLiteDatabase database = mDatabase.getReadableDatabase();
            if (database != null) {
                Cursor cursor = database.rawQuery(sql, null);
                return cursor;
            }
            return null;
        }
    }

    public Cursor query(String table,
                        String[] columns,
                        String selection,
                        String[] selectionArgs,
                        String groupBy,
                        String having,
                        String orderBy,
                        String limit) {
        synchronized (mDBLock) {
            cancelClose();
            // Opens the writable database even for this read, unlike the raw-SQL query above.
            SQLiteDatabase database = mDatabase.getWritableDatabase();
            if (database != null) {
                return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            }
            return null;
        }
    }

    /*
     * @param values 需插入的值
     *
     * @param tableName 数据表名称
     *
     * @return 返回处理状态
     */
    public long insert(String tableName, ContentValues values) {
        synchronized (mDBLock) {
            try {
                SQLiteDatabase database = mDatabase.getWritableDatabase();
                // Trimming runs before the insert, so a full table makes room for the new row.
                // cleanup returns early on a null database and catches its own failures.
                cleanup(database, tableName);
                if (database != null) {

                    long insertedRow = database.insert(tableName, null, values);
                    return insertedRow;
                }
            } catch (Throwable t) {
                // Any exception is reported as -1, the same value SQLiteDatabase.insert returns
                // when a row cannot be inserted.
                return -1;
            }
            return -1;
        }

    }

    public int delete(String tableName, String whereClause, String[] whereArgs) {
        synchronized (mDBLock) {
            try {
                SQLiteDatabase database = mDatabase.getWritableDatabase();
                if (database != null) {
                    // Returns the number of deleted rows, or -1 on an exception or when no
                    // database is available.
                    int deleteRow = database.delete(tableName, whereClause, whereArgs);
                    return deleteRow;
                }
            } catch (Throwable e) {
                return -1;
            }
            return -1;
        }
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        synchronized (mDBLock) {
            try {
                SQLiteDatabase database = mDatabase.getWritableDatabase();
                if (database != null) {
                    // Returns the number of changed rows, or -1 on an exception or when no
                    // database is available.
                    int updateRow = database.update(table, values, whereClause, whereArgs);
                    return updateRow;
                }
            } catch (Throwable t) {
                return -1;
            }
            return -1;
        }
    }

    /*
     * 删除表中所有数据
     *
     * @param tableName 数据表名称
     */
    public int deleteTable(String tableName) {
        synchronized (mDBLock) {
            try {
                SQLiteDatabase database = mDatabase.getWritableDatabase();
                if (database != null) {
                    // A null whereClause deletes every row but keeps the table and its schema.
                    // Failures are swallowed and reported as -1.
                    return database.delete(tableName, null, null);
                }
            } catch (Throwable ignore) {
            }
        }
        return -1;
    }

    public void close() {
        synchronized (this) {
            mCloseHasCancel = false;
            // Removing before posting restarts the timer. A burst of close() calls therefore
            // closes the database once, 3000 ms after the last call.
            mHandler.removeCallbacks(mCloseDatabaseRunnable);
            mHandler.postDelayed(mCloseDatabaseRunnable, CLOSE_DELAY_TIME);
        }
    }

    private void cancelClose() {
        synchronized (this) {
            // If the runnable is already waiting on mDBLock behind the caller's query, it will see
            // this flag and skip the close.
            mCloseHasCancel = true;
            mHandler.removeCallbacks(mCloseDatabaseRunnable);
        }
    }

    private void cleanup(SQLiteDatabase database, String tableName) {
        if (database == null || tableName == null) {
            return;
        }

        try {
            long count = getDeletedCount(database, tableName);
            // Only a positive count triggers deletion. A table under its limit yields zero or a
            // negative number and is left alone.
            if (count > 0) {
                // 按序删除{count}条记录
                String deleteSql = String.format(DELETE_FORMAT, tableName, tableName, count);
                database.execSQL(deleteSql);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * @param database
     * @param tableName 每一张表最多存maxRecord 条数据
     * @return 需要删除的记录数量
     */
    private long getDeletedCount(SQLiteDatabase database, String tableName) {

        // Worked example: with a limit of 50 and 50 crash rows, 50 - 50 + 1 = 1 row is deleted.
        // That leaves 49, and the pending insert brings the table back to 50. Tables other than
        // the three named below keep 0 and are never trimmed.
        long deleteCount = 0;

        Environment config = PerformanceManager.getEnvironment();

        // Without an environment there are no limits, so nothing is deleted.
        if (config == null) {
            return deleteCount;
        }

        if (CRASH_TABLE_NAME.equals(tableName)) {
            deleteCount = getCount(database, tableName) - config.getMaxCrashCount() + 1;
        } else if (STORE_CRASH_TABLE_NAME.equals(tableName)) {
            deleteCount = getCount(database, tableName) - config.getMaxStoreCrashCount() + 1;
        } else if (ANR_TABLE_NAME.equals(tableName)) {
            deleteCount = getCount(database, tableName) - config.getMaxAnrCount() + 1;
        }

        return deleteCount;
    }

    private long getCount(SQLiteDatabase database, String tableName) {

        // The table name is concatenated rather than bound, because SQL parameters cannot stand
        // for identifiers.
        String sql = "SELECT COUNT(*) FROM " + tableName;
        long count = 0;
        try {
            Cursor cursor = database.rawQuery(sql, null);
            cursor.moveToFirst();
            count = cursor.getLong(0);
            cursor.close();
        } catch (Throwable t) {
            // On any error the count stays 0. getDeletedCount then computes 1 minus the limit,
            // which skips trimming whenever the limit is at least 1.
            return count;
        }

        return count;
    }
}
