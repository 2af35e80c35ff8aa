package com.sankuai.xm.base.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * An open IM database file. Wraps android.database.sqlite.SQLiteDatabase; every call goes
 * straight to it.
 */
public class DBDatabase {

    private final SQLiteDatabase mDatabase;
    private final String mName;

    public DBDatabase(SQLiteDatabase database) {
        this(database, database == null ? null : database.getPath());
    }

    public DBDatabase(SQLiteDatabase database, String name) {
        mDatabase = database;
        mName = name;
    }

    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }

    /**
     * The name the file was opened under (see DBManager.openDatabase).
     */
    public String getName() {
        return mName;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return mDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy, String limit) {
        return mDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return mDatabase.rawQuery(sql, selectionArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return mDatabase.insert(table, nullColumnHack, values);
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        return mDatabase.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    public long replace(String table, String nullColumnHack, ContentValues values) {
        return mDatabase.replace(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return mDatabase.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return mDatabase.delete(table, whereClause, whereArgs);
    }

    public void execSQL(String sql) {
        mDatabase.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        mDatabase.execSQL(sql, bindArgs);
    }

    public void beginTransaction() {
        mDatabase.beginTransaction();
    }

    public void setTransactionSuccessful() {
        mDatabase.setTransactionSuccessful();
    }

    public void endTransaction() {
        mDatabase.endTransaction();
    }

    public boolean inTransaction() {
        return mDatabase.inTransaction();
    }

    public boolean isOpen() {
        return mDatabase != null && mDatabase.isOpen();
    }

    public int getVersion() {
        return mDatabase.getVersion();
    }

    public String getPath() {
        return mDatabase.getPath();
    }

    public void close() {
        mDatabase.close();
    }
}
