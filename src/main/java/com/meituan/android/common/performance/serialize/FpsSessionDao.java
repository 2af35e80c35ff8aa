package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last FPS session (its JSON) in tb_fps_session, as TrafficSessionDao does for traffic.
 */
public class FpsSessionDao {
    private static CacheDBHelper mDB;

    static {
        mDB = CacheDBHelper.getInstance();
    }

    public static boolean deleteFpsSessionData() {
        mDB.delete(CacheDBHelper.FPS_SESSION_TABLE_NAME, null, null);
        return true;
    }

    /**
     * Reading consumes the table: all rows are deleted after the read.
     */
    public static List<String> getFpsSessionData() {
        List<String> sessions = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mDB.query("SELECT " + CacheDBHelper.FPS_SESSION_CONTENT + " FROM " + CacheDBHelper.FPS_SESSION_TABLE_NAME);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    sessions.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        deleteFpsSessionData();
        return sessions;
    }

    /**
     * The table holds at most one row: the old one is deleted first.
     */
    public static boolean addFpsSessionData(String session) {
        deleteFpsSessionData();
        if (session == null || session.length() == 0) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(CacheDBHelper.FPS_SESSION_CONTENT, session);
        mDB.insert(CacheDBHelper.FPS_SESSION_TABLE_NAME, contentValues);
        return true;
    }
}
