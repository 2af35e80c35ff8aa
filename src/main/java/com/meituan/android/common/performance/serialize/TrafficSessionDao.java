/*
 * Holds at most one traffic session string in tb_traffic_session: adding replaces what is stored,
 * and reading returns all stored content and then empties the table.
 */
package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class TrafficSessionDao {
    private static CacheDBHelper mDB;

    static {
        mDB = CacheDBHelper.getInstance();
    }

    public TrafficSessionDao() {

    }

    public static boolean deleteTrafficSessionData() {
        mDB.delete("tb_traffic_session", null, null);
        return true;
    }

    public static List<String> getTrafficSessionData() {
        List<String> crashLists = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Raw query whose only column, content, is read at index 0.
            cursor = mDB.query("SELECT content FROM tb_traffic_session");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    crashLists.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // This runs after the finally block, so the table is emptied even when the read threw.
        deleteTrafficSessionData();
        return crashLists;
    }

    public static boolean addTrafficSessionData(String session) {
        // Clearing comes before the empty check, so null or "" still wipes the stored row and
        // returns false.
        deleteTrafficSessionData();
        if (session == null || session.length() == 0) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("content", session);
        mDB.insert("tb_traffic_session", contentValues);
        return true;
    }
}
