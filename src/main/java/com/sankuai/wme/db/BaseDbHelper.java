/*
 * Abstract delegate that supplies the database context, name and version, plus logging and event
 * hooks. DbManager.init stores one instance, and DbManager and DBHelper2 read their settings and
 * log through it.
 */
package com.sankuai.wme.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public abstract class BaseDbHelper {

    public abstract Context getContext();

    public abstract void logException(Exception e);

    public abstract void logMessage(String msg);

    public abstract void logEvent(String type, String name, String value);

    public abstract void reportEvent(String type, String group, String name, String tag, String value);

    public abstract String getDbName();

    private void reset() {
    }

    private boolean checkVersion(DBHelper2 dbHelper2, SQLiteDatabase db, int oldVersion, int newVersion) {
        return false;
    }

    /**
     * DBHelper2 calls this after dropping every mapped table and before creating the tables again.
     */
    public abstract void prepare();

    public abstract int getVersion();
}
