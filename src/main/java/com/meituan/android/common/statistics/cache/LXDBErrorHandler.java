/*
 * Reacts to SQLite reporting a corrupt database by passing it to rebuildDB on the DBCacheHandler
 * singleton, obtained with the Statistics context, along with a JSON object that sets onCorruption
 * to true.
 */
package com.meituan.android.common.statistics.cache;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public class LXDBErrorHandler implements DatabaseErrorHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        // Any failure here, including a JSON error, is swallowed, so the corruption callback never
        // throws.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("onCorruption", true);
            DBCacheHandler.getInstance(Statistics.getContext()).rebuildDB(dbObj, jsonObject);
        } catch (Exception ex) {
            //ignore
        }
    }
}
