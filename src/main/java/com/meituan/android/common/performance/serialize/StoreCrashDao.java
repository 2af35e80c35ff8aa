/*
 * Static helpers store crash records in the tb_store_crash table, read the newest back as
 * CrashEntity objects and delete them by guid. All three share one CacheDBHelper taken when the
 * class loads. The column list in the query fixes the index each getString or getLong call reads
 * in getCrashData.
 */
package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.meituan.android.common.performance.statistics.crash.CrashEntity;

import java.util.ArrayList;
import java.util.List;

public class StoreCrashDao {
    private static CacheDBHelper mDB;

    static {
        // Fetched once at class load and shared by every method.
        mDB = CacheDBHelper.getInstance();
    }
    public StoreCrashDao(){

    }

    public static boolean deleteCrashData(String[] noteIds) {
        // The selection has one placeholder, bound from noteIds; true comes back whatever the
        // delete does.
        mDB.delete("tb_store_crash", "guid=?", noteIds);
        return true;
    }

    public static List<CrashEntity> getCrashData(int limit) {
        List<CrashEntity> crashLists = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Ordered by id descending with the limit passed as text, so a limit of 5 returns the
            // five rows with the highest id.
            cursor = mDB.query("tb_store_crash",
                    new String[]{"log", "guid", "activity", "version", "option", "ts", "uuid", "city", "net", "ch"},
                    null, null, null, null, "id DESC", String.valueOf(limit));
            // An empty table returns the empty list.
            if (cursor == null || !cursor.moveToFirst()) {
                return crashLists;
            }
            do {
                CrashEntity crash = new CrashEntity();
                crash.setLog(cursor.getString(0));
                crash.setGuid(cursor.getString(1));
                crash.setCrashActivityName(cursor.getString(2));
                crash.setcVersion(cursor.getString(3));
                // option is set only when non-empty, so otherwise the entity keeps its own
                // default.
                if (!TextUtils.isEmpty(cursor.getString(4))) {
                    crash.setOption(cursor.getString(4));
                }
                crash.setTs(cursor.getLong(5));
                crash.setUuid(cursor.getString(6));
                crash.setCity(cursor.getLong(7));
                crash.setNet(cursor.getString(8));
                crash.setCh(cursor.getString(9));
                crashLists.add(crash);
            } while (cursor.moveToNext());
        } catch (Throwable t) {
        } finally {
            // A Throwable while reading is swallowed, returning the rows built so far; the cursor
            // is closed either way.
            if (cursor != null) {
                cursor.close();
            }
        }
        return crashLists;
    }

    public static boolean addCrashData(CrashEntity crash) {
        // Null input writes nothing and returns false.
        if (crash == null) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("log", crash.getLog());
        contentValues.put("guid", crash.getGuid());
        contentValues.put("activity", crash.getCrashActivityName());
        contentValues.put("version", crash.getcVersion());
        contentValues.put("option", crash.getOption());
        contentValues.put("ts", crash.getTs());
        contentValues.put("uuid", crash.getUuid());
        contentValues.put("city", crash.getCity());
        contentValues.put("net", crash.getNet());
        contentValues.put("ch",crash.getCh());
        // true is returned whatever the insert does.
        mDB.insert("tb_store_crash", contentValues);
        return true;
    }
}
