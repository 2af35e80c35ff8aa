/*
 * Static helper over one SQLite database: every operation looks up the TableMapper for a bean
 * class through DbManager, takes the table name and row conversion from it, and runs against the
 * database opened by the DBHelper2 singleton. Most failures are caught and sent to the DbManager
 * delegate's reportEvent, and the caller gets a fallback such as null, 0 or -1 instead. Write
 * operations then notify DbManager observers registered for the bean class. Each public entry
 * point except execSql, execSqlOn and rawQuery first calls ensureInit, so the delegate is fetched
 * before any mapper or database work.
 */
package com.sankuai.wme.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.db.mapper.TableMapper;
import com.sankuai.wme.utils.AppLogger;

import java.util.Arrays;
import java.util.List;

/**
 * Holds no state of its own; all shared state lives in the DbManager and DBHelper2 singletons.
 */
public final class DbHelper {

    static {
        Paladin.record(7975269003922696571L);
    }

    /**
     * Returns 0 when doQuery gives null, so "no row", "mapper returned null" and "query failed"
     * all look like a result of 0.
     */
    public static int queryInt(CursorMapper<Integer> cursorMapper, Class beanClz, String where, String order) {
        Integer ret = doQuery(cursorMapper, beanClz, where, null, order, null, false);
        return ret == null ? 0 : ret;
    }

    /**
     * Passes true for checkLegal, which makes the query DISTINCT, and hands selectionArgs on as
     * the column list rather than as bound values for '?' placeholders.
     */
    public static int queryIntWithArgs(CursorMapper<Integer> cursorMapper, Class beanClz, String where, String[] selectionArgs, String order) {
        Integer ret = doQuery(cursorMapper, beanClz, where, selectionArgs, order, null, true);
        return ret == null ? 0 : ret;
    }

    @Nullable
    public static <T> T queryFirst(CursorMapper<T> cursorMapper, Class beanClz, String where, String order) {
        // No limit is applied, so which row counts as first is up to the cursor mapper and the
        // order string.
        return doQuery(cursorMapper, beanClz, where, null, order, null, false);
    }

    @Nullable
    public static <T> T queryOrdered(CursorMapper<T> cursorMapper, Class beanClz, String where, String order, String limit) {
        // limit is the raw SQL LIMIT text, for example "10" or "5,10".
        return doQuery(cursorMapper, beanClz, where, null, order, limit, false);
    }

    @Nullable
    public static <T> T queryOrderedWithArgs(CursorMapper<T> cursorMapper, Class beanClz, String where, String[] selectionArgs, String order, String limit) {
        return doQuery(cursorMapper, beanClz, where, selectionArgs, order, limit, false);
    }

    @Nullable
    private static <T> T doQuery(CursorMapper<T> cursorMapper, Class beanClz, String where, String[] selectionArgs, String order, String limit, boolean checkLegal) {
        try {
            ensureInit();
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            TableMapper mapper = getMapper(beanClz);
            String tableName = mapper.getTableName();
            queryBuilder.setTables(tableName);
            // checkLegal is true only for queryIntWithArgs, so only that path adds DISTINCT.
            queryBuilder.setDistinct(checkLegal);
            SQLiteDatabase db = getDbManager().getReadableDatabase();
            Cursor cursor = null;
            try {
                // selectionArgs is passed as the column projection
                cursor = queryBuilder.query(db, selectionArgs, where, null, null, null, order, limit);
                // With no cursor mapper the cursor is still created, then closed in the finally
                // block, and null is returned.
                if (cursorMapper != null) {
                    return cursorMapper.map(cursor);
                }
                return null;
            } finally {
                // a mapper that keeps the cursor open takes over closing it
                if (!(cursorMapper != null && cursorMapper.isSingle())) {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        } catch (Exception e) {
            DbManager.getDbHelperDelegate().reportEvent("db_business", "query", "default", "query error", AppLogger.getStackTrace(e));
        }
        return null;
    }

    /**
     * Uses the writable database and, unlike doQuery, lets a query exception reach the caller. It
     * returns false both when the database cannot be opened and when no row matches.
     */
    public static boolean exists(Class beanClz, String where) {
        ensureInit();
        TableMapper mapper = getMapper(beanClz);
        String tableName = mapper.getTableName();
        SQLiteDatabase dbWrite = openWritableDb();
        if (dbWrite == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            cursor = dbWrite.query(tableName, null, where, null, null, null, null);
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Nullable
    private static SQLiteDatabase openWritableDb() {
        try {
            DBHelper2 dbManager = getDbManager();
            return dbManager.getWritableDatabase();
        } catch (Exception e) {
            DbManager.getDbHelperDelegate().reportEvent("db_business", "db_open_database", "default", "insert error", AppLogger.getStackTrace(e));
            return null;
        }
    }

    /**
     * Takes the class of the first element and uses its mapper for every item, so the list is
     * expected to hold one bean type. For example, with three items where the second hits a
     * constraint error, the second gets onItemFailed, the other two get onItemSaved, and the
     * method returns 2.
     */
    private static int insertListInternal(List<?> beanList, ItemCallback cb, boolean replace) {
        ensureInit();
        if (beanList == null || beanList.size() < 1) {
            return 0;
        }
        Class beanClz = beanList.get(0).getClass();
        TableMapper mapper = getMapper(beanClz);

        String tableName = mapper.getTableName();
        final SQLiteDatabase db = openWritableDb();
        if (db == null) {
            return 0;
        }
        int count = 0;
        long r;
        // The whole batch runs in one transaction, so per-item writes are committed together.
        db.beginTransaction();
        try {
            for (Object item : beanList) {
                final ContentValues cv = mapper.toContentValues(item);
                // Reset to -1 so that an item whose insert threw counts as failed below.
                r = -1;
                String msg = "";
                try {
                    if (replace) {
                        r = db.replaceOrThrow(tableName, null, cv);
                    } else {
                        r = db.insertOrThrow(tableName, null, cv);
                    }
                } catch (SQLException e) {
                    msg = e.toString();
                    e.printStackTrace();
                    DbManager.getDbHelperDelegate().logException(e);
                    DbManager.getDbHelperDelegate().reportEvent("db_business", "insert", "default", "insert error", AppLogger.getStackTrace(e));
                }

                if (r < 0) {
                    if (cb != null) {
                        cb.onItemFailed(item, msg);
                    }
                    continue;
                }
                if (cb != null) {
                    cb.onItemSaved(item);
                }
                count++;
            }
            // Reached only when the loop finishes. An exception other than SQLException, for
            // example from toContentValues or a callback, skips this line, and endTransaction
            // rolls back the whole batch, including items already reported as saved.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            DbManager.getDbHelperDelegate().reportEvent("db_business", "db_transaction", "default", "insert error", AppLogger.getStackTrace(e));
            AppLogger.logThrowableWithTag(e);
        } finally {
            AppLogger.logDebug("onLoadOrderPreProcessed + " + "endTransaction begin" + System.currentTimeMillis());
            db.endTransaction();
            AppLogger.logDebug("onLoadOrderPreProcessed + " + "endTransaction end" + System.currentTimeMillis());
            // Observers are notified whether the batch committed, rolled back or saved nothing.
            DbManager.getInstance().notifyObservers(beanClz);
        }
        return count;
    }

    /**
     * Plain insert: a row that breaks a constraint is reported through onItemFailed instead of
     * replacing the existing row.
     */
    public static int insertList(List<?> beanList, ItemCallback cb) {
        return insertListInternal(beanList, cb, false);
    }


    /**
     * 更新数据
     */
    public static int update(Class proClz, ContentValues value, String where, String[] whereArgs) {
        // whereArgs bind to '?' placeholders in where. It returns 0 when the database cannot be
        // opened or the update throws, and notifies observers only when at least one row changed.
        ensureInit();
        DbManager dbManager = DbManager.getInstance();
        String tableName = dbManager.getMapper(proClz).getTableName();
        SQLiteDatabase db = openWritableDb();
        if (db == null) {
            return 0;
        }
        int ret = 0;
        try {
            ret = db.update(tableName, value, where, whereArgs);
        } catch (Exception e) {
            DbManager.getDbHelperDelegate().reportEvent("db_business", "update", "default", "update error", AppLogger.getStackTrace(e));
        }
        if (ret > 0) {
            DbManager.getInstance().notifyObservers(proClz);
        }
        return ret;
    }

    /**
     * where is used as raw SQL with no bound arguments. A null where lets SQLiteDatabase.delete
     * remove every row in the table.
     */
    public static int deleteWhere(Class beanClz, String where) {
        ensureInit();
        DbManager dbManager = DbManager.getInstance();
        String tableName = dbManager.getMapper(beanClz).getTableName();

        SQLiteDatabase db = openWritableDb();
        if (db == null) {
            return 0;
        }
        int ret = deleteRows(where, tableName, db);
        if (ret > 0) {
            DbManager.getInstance().notifyObservers(beanClz);
        }
        return ret;
    }

    /**
     * Returns 0 on any exception, so callers cannot tell a failed delete from one that matched
     * nothing.
     */
    private static int deleteRows(String where, String tableName, SQLiteDatabase db) {
        int ret = 0;
        try {
            ret = db.delete(tableName, where, null);
        } catch (Exception e) {
            DbManager.getDbHelperDelegate().reportEvent("db_business", "delete", "default", "delete error tableName=" + tableName + " where = " + where, AppLogger.getStackTrace(e));
        }
        return ret;
    }

    /**
     * Deletes the single row picked out by the where clause that the mapper's getWhereKey builds
     * from the bean.
     */
    private static int deleteObject(Object bean) {
        ensureInit();
        Class beanClz = bean.getClass();
        TableMapper mapper = getMapper(beanClz);
        String tableName = mapper.getTableName();
        String where = mapper.getWhereKey(bean);
        SQLiteDatabase db = openWritableDb();

        int ret = deleteRows(where, tableName, db);
        if (ret > 0) {
            DbManager.getInstance().notifyObservers(beanClz);
        }
        return ret;
    }

    /**
     * Deletes each bean by its mapper key inside one transaction. Because deleteRows catches its
     * own errors, a failing item only adds 0 to the count and the transaction still commits.
     * Observers are notified once, for the first item's class, when anything was deleted.
     */
    public static int deleteList(List<?> beanList) {
        ensureInit();
        if (beanList == null || beanList.size() < 1) {
            return 0;
        }
        Class beanClz = beanList.get(0).getClass();
        TableMapper mapper = getMapper(beanClz);
        String tableName = mapper.getTableName();

        SQLiteDatabase db = openWritableDb();
        if (db == null) {
            return 0;
        }
        db.beginTransaction();
        int count = 0;
        try {
            for (Object item : beanList) {
                String where = mapper.getWhereKey(item);
                count += deleteRows(where, tableName, db);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        } finally {
            db.endTransaction();
        }
        if (count > 0) {
            DbManager.getInstance().notifyObservers(beanClz);
        }
        return count;
    }

    /**
     * Wraps the table name in single quotes inside the DELETE statement. Observers are notified
     * even when the delete threw.
     */
    public static void clearTable(Class beanClz) {
        ensureInit();
        TableMapper mapper = getMapper(beanClz);
        String tableName = mapper.getTableName();
        SQLiteDatabase db = openWritableDb();
        if (db == null) {
            return;
        }
        try {
            db.execSQL("DELETE FROM '" + tableName + "'");
        } catch (Exception e) {
            DbManager.getDbHelperDelegate().reportEvent("db_business", "delete",
                    "delete_all", "delete all error on " + tableName, AppLogger.getStackTrace(e));
        }
        DbManager.getInstance().notifyObservers(beanClz);
    }

    /**
     * DatabaseUtils.queryNumEntries runs a SELECT COUNT(*) on the table.
     */
    public static long count(Class beanClz) {
        ensureInit();
        TableMapper mapper = getMapper(beanClz);
        String tableName = mapper.getTableName();
        SQLiteDatabase db = openWritableDb();
        return DatabaseUtils.queryNumEntries(db, tableName);
    }

    private static DBHelper2 getDbManager() {
        return DBHelper2.getInstance();
    }

    private static TableMapper getMapper(Class beanClz) {
        return DbManager.getInstance().getMapper(beanClz);
    }

    /**
     * Meant for statements that return no rows. An SQLException is reported together with the SQL
     * text and is not rethrown.
     */
    public static void execSql(String ddl) {
        SQLiteDatabase db = openWritableDb();
        execSqlOn(db, ddl);
    }

    public static void execSqlOn(SQLiteDatabase db, String ddl) {
        if (db == null) {
            return;
        }
        try {
            db.execSQL(ddl);
        } catch (SQLException e) {
            DbManager.getDbHelperDelegate().reportEvent("db_business", "db_sql", "default", "", " sql = " + ddl + AppLogger.getStackTrace(e));
        }
    }

    @Nullable
    public static Cursor rawQuery(String sql, String[] args) {
        try {
            SQLiteDatabase db = openWritableDb();
            if (db == null) {
                return null;
            }
            return db.rawQuery(sql, args);
        } catch (Exception e) {
            DbManager.getDbHelperDelegate().reportEvent("db_business", "raw_query", "default", "rawQuery error", "sql=" + sql + " args =" + Arrays.toString(args) + AppLogger.getStackTrace(e));
        }
        return null;
    }

    /**
     * Called only for the side effect of fetching the delegate; the returned value is discarded.
     */
    private static void ensureInit() {
        DbManager.getDbHelperDelegate();
    }

    /**
     * SQLiteDatabase.replace deletes any row that conflicts on a unique key and then inserts. The
     * new row id is returned, or -1 otherwise. tag is passed to observers through
     * notifyObserversWithValue.
     */
    public static long replaceAndNotify(Object bean, long tag) {
        ensureInit();
        Class beanClz = bean.getClass();
        TableMapper mapper = getMapper(beanClz);
        String tableName = mapper.getTableName();
        ContentValues cv = mapper.toContentValues(bean);
        SQLiteDatabase db = openWritableDb();
        if (db == null) {
            return -1;
        }
        long row = db.replace(tableName, null, cv);
        if (row > 0) {
            DbManager.getInstance().notifyObserversWithValue(bean.getClass(), tag);
        } else {
            return -1;
        }
        return row;
    }

    /**
     * Same replace logic as replaceAndNotify, but observers get the plain class notification with
     * no tag.
     */
    public static long replace(Object bean) {
        ensureInit();
        Class beanClz = bean.getClass();
        TableMapper mapper = getMapper(beanClz);
        String tableName = mapper.getTableName();
        ContentValues cv = mapper.toContentValues(bean);
        SQLiteDatabase db = openWritableDb();
        if (db == null) {
            return -1;
        }
        long row = db.replace(tableName, null, cv);
        if (row > 0) {
            DbManager.getInstance().notifyObservers(bean.getClass());
        } else {
            return -1;
        }
        return row;
    }

    /**
     * Same batch flow as insertList, but each row goes through replaceOrThrow, so a conflicting
     * existing row is replaced instead of the item failing.
     */
    public static int replaceList(List<?> beanList, ItemCallback cb) {
        return insertListInternal(beanList, cb, true);
    }

    /**
     * Within this helper, insertListInternal calls onItemFailed with the exception text (empty if
     * no exception was caught) and onItemSaved. Both run inside the open transaction, before it
     * commits.
     */
    public interface ItemCallback<T> {
        void onItemStart(T bean);

        void onItemFailed(T bean, String msg);

        void onItemSaved(T bean);
    }
}
