/*
 * On SQLite corruption, passes the damaged database to the DBCacheHandler singleton, which is
 * built from the Statistics context, so that it can rebuild it.
 */
package com.meituan.android.common.statistics.cache;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.robust.ChangeQuickRedirect;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        DBCacheHandler.getInstance(Statistics.getContext()).rebuildDB(database);
    }
}
