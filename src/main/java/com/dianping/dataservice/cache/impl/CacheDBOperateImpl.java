/*
 * Stores cache entries as rows of one SQLite table named by the name field, where K holds the key,
 * T the time, V the byte value and H the hash string. Every operation is synchronized on the
 * instance, opens a readable or writable database through databaseManager, and closes or releases
 * it in a finally block, so the handle is let go even when the query throws. Exceptions are
 * printed and turned into a neutral result (-1, 0, false or null) instead of being rethrown. touch
 * builds on getTime(key) and update, and getTime(int) calls count() to work out its offset.
 */
package com.dianping.dataservice.cache.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dianping.dataservice.cache.ICacheDBOperate;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CacheDBOperateImpl implements ICacheDBOperate {
    /**
     * Checked by most public methods through PatchProxy.isSupport; when that reports a match, the
     * accessDispatch result is returned and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SQLiteOpenHelper dbHelper;
    /**
     * Obtained from DatabaseManager.getInstance for dbHelper; each method borrows its database
     * from here and hands it back with closeDatabase.
     */
    public DatabaseManager databaseManager;
    /**
     * Table name concatenated straight into SQL strings and passed to delete/update/insert, so it
     * must be a valid SQLite table identifier.
     */
    public String name;

    static {
        Paladin.record(1227854504566457053L);
    }

    public CacheDBOperateImpl(SQLiteOpenHelper dbHelper, String name) {
        if (PatchProxy.isSupport(new Object[]{dbHelper, name}, this, changeQuickRedirect, false, "205a7b9c4de27046eff5032fa1009e50", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{dbHelper, name}, this, changeQuickRedirect, false, "205a7b9c4de27046eff5032fa1009e50");
            return;
        }
        this.dbHelper = dbHelper;
        this.name = name;
        // Set last, after dbHelper, because the manager is looked up from that helper.
        this.databaseManager = DatabaseManager.getInstance(dbHelper);
    }

    @Override // com.dianping.dataservice.cache.ICacheDBOperate
    public synchronized long getTime(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "19248b99f0ddb0f869014fc5ce94ed9c", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(args, this, redirect, false, "19248b99f0ddb0f869014fc5ce94ed9c")).longValue();
        }
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = this.databaseManager.getReadableDatabase();
            // The key is bound as a selection argument rather than concatenated, so any key text
            // is matched literally.
            cursor = database.rawQuery("SELECT T FROM " + this.name + " WHERE K=?", new String[]{key});
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            // -1 means no row for the key; the catch below returns the same value, so callers
            // cannot tell a missing key from a read error.
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                this.databaseManager.closeDatabase();
            }
        }
    }

    @Override // com.dianping.dataservice.cache.ICacheDBOperate
    public synchronized long getTime(int i) {
        Object[] args = {Integer.valueOf(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2766aced02688b1d791b251633feb972", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(args, this, redirect, false, "2766aced02688b1d791b251633feb972")).longValue();
        }
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = this.databaseManager.getReadableDatabase();
            // offset of the entry that is i-th from the newest
            int count = count() - i;
            // With 10 rows and i = 3, the offset is 7; a request for i >= count yields 0L here,
            // while i = 0 gives offset 10, finds no row and returns -1.
            if (count <= 0) {
                return 0L;
            }
            // Ascending order with the computed offset picks the row at that position; for 10 rows
            // and i = 3 that is index 7, the third newest T.
            cursor = database.rawQuery("SELECT T FROM " + this.name + " ORDER BY T ASC LIMIT 1 OFFSET " + count, null);
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                this.databaseManager.closeDatabase();
            }
        }
    }

    @Override // com.dianping.dataservice.cache.ICacheDBOperate
    public synchronized int trimToTime(long time) {
        Object[] args = {new Long(time)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f9884b91f98402c5fdf07430ed32b8c4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "f9884b91f98402c5fdf07430ed32b8c4")).intValue();
        }
        SQLiteDatabase database = null;
        try {
            database = this.databaseManager.getWritableDatabase();
            // The long is concatenated into the WHERE clause; rows with T equal to time are kept.
            // Passing getTime(3) here would leave the three newest rows plus any sharing that T.
            // Returns the number of deleted rows.
            return database.delete(this.name, "T < " + time, null);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (database != null) {
                this.databaseManager.closeDatabase();
            }
        }
    }

    @Override // com.dianping.dataservice.cache.ICacheDBOperate
    public synchronized int update(String key, byte[] value, long time, String hash) {
        Object[] args = {key, value, new Long(time), hash};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "995a1ba21f3d5779f138d60965ac2e97", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "995a1ba21f3d5779f138d60965ac2e97")).intValue();
        }
        SQLiteDatabase database = null;
        try {
            database = this.databaseManager.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("K", key);
            contentValues.put("T", Long.valueOf(time));
            // V and H are only put when non-null, so passing null leaves the stored value or hash
            // unchanged; K and T are always rewritten.
            if (value != null) {
                contentValues.put("V", value);
            }
            if (hash != null) {
                contentValues.put("H", hash);
            }
            // Returns the number of rows changed; 0 covers both an absent key and a caught
            // exception.
            return database.update(this.name, contentValues, "K=?", new String[]{key});
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (database != null) {
                this.databaseManager.closeDatabase();
            }
        }
    }

    @Override // com.dianping.dataservice.cache.ICacheDBOperate
    public synchronized Cache get(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "565bf4250e071a1626dd0ffc54b9a790", 4611686018427387904L)) {
            return (Cache) PatchProxy.accessDispatch(args, this, redirect, false, "565bf4250e071a1626dd0ffc54b9a790");
        }
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = this.databaseManager.getReadableDatabase();
            cursor = database.rawQuery("SELECT T,V,H FROM " + this.name + " WHERE K=?", new String[]{key});
            if (cursor.moveToFirst()) {
                long time = cursor.getLong(0);
                byte[] blob = cursor.getBlob(1);
                // getString yields null when the H column holds SQL NULL, which insert leaves in
                // place when no hash was given.
                String hash = cursor.getString(2);
                return new Cache(key, blob, time, hash);
            }
            // null is returned both for an absent key and, via the catch, for a failed query.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                this.databaseManager.closeDatabase();
            }
        }
    }

    @Override // com.dianping.dataservice.cache.ICacheDBOperate
    public synchronized boolean touch(String key, long time) {
        Object[] args = {key, new Long(time)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3c7079254ce4c1a30f5f987ec943c0b8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "3c7079254ce4c1a30f5f987ec943c0b8")).booleanValue();
        } else if (getTime(key) < 0) {
            return false;
        } else {
            // Null value and hash make update change only T, refreshing the entry's time without
            // touching its data.
            return update(key, null, time, null) > 0;
        }
    }

    @Override // com.dianping.dataservice.cache.ICacheDBOperate
    public synchronized boolean remove(String key) {
        SQLiteDatabase database = null;
        try {
            database = this.databaseManager.getWritableDatabase();
            // True only when at least one row matched the key.
            return database.delete(this.name, "K = ?", new String[]{key}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (database != null) {
                this.databaseManager.closeDatabase();
            }
        }
    }

    @Override // com.dianping.dataservice.cache.ICacheDBOperate
    public synchronized void clear() {
        SQLiteDatabase database = null;
        try {
            database = this.databaseManager.getWritableDatabase();
            // A null where clause deletes every row in the table.
            database.delete(this.name, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    @Override // com.dianping.dataservice.cache.ICacheDBOperate
    public synchronized int count() {
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = this.databaseManager.getReadableDatabase();
            // COUNT(*) always returns one row, so the 0 below is reached only when the query
            // throws.
            cursor = database.rawQuery("SELECT COUNT(*) FROM " + this.name, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                this.databaseManager.closeDatabase();
            }
        }
    }

    @Override // com.dianping.dataservice.cache.ICacheDBOperate
    public synchronized boolean insert(String key, byte[] value, long time, String hash) {
        Object[] args = {key, value, new Long(time), hash};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f9246209e5a86c552a70f3977f57f905", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "f9246209e5a86c552a70f3977f57f905")).booleanValue();
        }
        SQLiteDatabase database = null;
        try {
            database = this.databaseManager.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("K", key);
            contentValues.put("T", Long.valueOf(time));
            // Unlike update, V is put even when null, so an insert with a null value stores SQL
            // NULL in V.
            contentValues.put("V", value);
            if (hash != null) {
                // H is omitted when null, leaving the column's default for the inserted row.
                contentValues.put("H", hash);
            }
            // 5: replace the existing row on conflict
            return database.insertWithOnConflict(this.name, null, contentValues, 5) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (database != null) {
                this.databaseManager.closeDatabase();
            }
        }
    }
}
