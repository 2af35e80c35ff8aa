/*
 * Keeps an in-memory map of receipts, keyed by message UUID, in front of the receipt_info table.
 * get reads only the map, and first calls load(), which queues a one-time read of the whole table
 * on the DBProxy executor. add and addOrUpdate queue their writes on the same executor; each
 * writes to SQLite first and changes the map only when that write succeeded. mLoad marks whether
 * the map has been filled from the table, and reset clears both so the next access reloads. Every
 * map access holds mLock.
 */
package com.sankuai.xm.im.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.tinyorm.ResultValue;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.db.bean.DBReceipt;
import com.sankuai.xm.im.utils.IMLog;

import java.util.HashMap;

/**
 * 回执信息数据库代理，内存中缓存回执
 */
public class ReceiptDBProxy {

    /**
     * Hot-patch hook: at the start of each method, when PatchProxy reports support for the call,
     * the call is dispatched through it and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DBProxy mDBProxy;
    private SQLiteHelper mSQLiteHelper;

    /**
     * Set to true by loadOnQueue once the map holds the table's rows. It is volatile because it is
     * written on the DB queue and read on caller threads.
     */
    private volatile boolean mLoad;
    /**
     * Cache keyed by DBReceipt.getMsgUuid(); a later put with the same UUID replaces the earlier
     * entry.
     */
    private HashMap<String, DBReceipt> mHashMap;
    /**
     * Monitor held for every read and write of mHashMap; mLoad is set outside it.
     */
    private Object mLock;

    public ReceiptDBProxy(DBProxy dbProxy, SQLiteHelper sqLiteHelper) {
        if (PatchProxy.isSupport(new Object[]{dbProxy, sqLiteHelper}, this, changeQuickRedirect, false, "1e30832c9c62b024f5875b39ce7e73b7", 4611686018427387904L, new Class[]{DBProxy.class, SQLiteHelper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dbProxy, sqLiteHelper}, this, changeQuickRedirect, false, "1e30832c9c62b024f5875b39ce7e73b7", new Class[]{DBProxy.class, SQLiteHelper.class}, Void.TYPE);
            return;
        }
        mDBProxy = dbProxy;
        mSQLiteHelper = sqLiteHelper;

        mHashMap = new HashMap<>();
        mLock = new Object();
        mLoad = false;
    }

    /**
     * Drops the cached receipts and marks the cache unloaded, so the next get, add or addOrUpdate
     * queues a fresh read of the table; the database rows are not touched.
     */
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a73b259d4311eab4d9ddf1b089f8a35a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a73b259d4311eab4d9ddf1b089f8a35a", new Class[0], Void.TYPE);
            return;
        }
        synchronized (mLock) {
            mHashMap.clear();
        }
        mLoad = false;
    }

    /**
     * Returns true at once when already loaded. Otherwise it queues loadOnQueue and returns mLoad
     * as it stands when execute returns. That value is false unless the queued load has already
     * finished.
     */
    public boolean load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcf731c711ecf9759fc63df28dc7e548", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcf731c711ecf9759fc63df28dc7e548", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (!mLoad) {
            mDBProxy.execute(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fbdd983933a129f40ecb6fbea508014", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fbdd983933a129f40ecb6fbea508014", new Class[0], Void.TYPE);
                        return;
                    }
                    // Checked again on the queue, so tasks queued by earlier calls skip the table
                    // read once a previous task has finished loading.
                    if (!mLoad) {
                        ReceiptDBProxy.this.loadOnQueue();
                    }
                }
            }, true);
            return mLoad;
        }
        return true;

    }

    /**
     * Never reads the table itself: returns the cached receipt, or null when the id is absent or
     * load() reports false.
     */
    public DBReceipt get(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "38b545775fdb142c3b31d737e0b08c7e", 4611686018427387904L, new Class[]{String.class}, DBReceipt.class)) {
            return (DBReceipt) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "38b545775fdb142c3b31d737e0b08c7e", new Class[]{String.class}, DBReceipt.class);
        }
        DBReceipt receipt = null;
        if (load()) {
            synchronized (mLock) {
                if (mHashMap.containsKey(id)) {
                    receipt = mHashMap.get(id);
                }
            }
        }
        return receipt;
    }

    /**
     * Calls load() first so that any pending table load is queued before this insert is.
     */
    public void add(DBReceipt entry, Callback<DBReceipt> callback) {
        if (PatchProxy.isSupport(new Object[]{entry, callback}, this, changeQuickRedirect, false, "82ef5aa3e9fbf109ea0bf65490ffd0ff", 4611686018427387904L, new Class[]{DBReceipt.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entry, callback}, this, changeQuickRedirect, false, "82ef5aa3e9fbf109ea0bf65490ffd0ff", new Class[]{DBReceipt.class, Callback.class}, Void.TYPE);
            return;
        }
        load();
        mDBProxy.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0afed1d4a8889db48963eeafb79db2aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0afed1d4a8889db48963eeafb79db2aa", new Class[0], Void.TYPE);
                } else {
                    ReceiptDBProxy.this.addOnQueue(entry, callback);
                }
            }
        });
    }

    /**
     * Delegates with keys set to null.
     */
    public void addOrUpdate(DBReceipt cacheEntry, Callback<DBReceipt> callback) {
        if (PatchProxy.isSupport(new Object[]{cacheEntry, callback}, this, changeQuickRedirect, false, "50c3b9ddb44d29f60bdde27f5793fc6e", 4611686018427387904L, new Class[]{DBReceipt.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cacheEntry, callback}, this, changeQuickRedirect, false, "50c3b9ddb44d29f60bdde27f5793fc6e", new Class[]{DBReceipt.class, Callback.class}, Void.TYPE);
        } else {
            addOrUpdate(cacheEntry, null, callback);
        }
    }

    /**
     * Queues an update of the stored receipt that falls back to an insert when no row changes; see
     * insertOrUpdateOnQueue.
     */
    public void addOrUpdate(DBReceipt entry, String[] keys, Callback<DBReceipt> callback) {
        if (PatchProxy.isSupport(new Object[]{entry, keys, callback}, this, changeQuickRedirect, false, "ddaa39272e97cebcfe9311bad1f6894f", 4611686018427387904L, new Class[]{DBReceipt.class, String[].class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entry, keys, callback}, this, changeQuickRedirect, false, "ddaa39272e97cebcfe9311bad1f6894f", new Class[]{DBReceipt.class, String[].class, Callback.class}, Void.TYPE);
            return;
        }
        load();
        mDBProxy.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcab0ecb384d41d9e68143b9a14ade15", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcab0ecb384d41d9e68143b9a14ade15", new Class[0], Void.TYPE);
                } else {
                    ReceiptDBProxy.this.insertOrUpdateOnQueue(entry, keys, callback);
                }
            }
        });
    }

    /**
     * Runs on the DB queue. The insert goes through TinyORM, where a row id of -1 means it failed.
     * The callback, if given, gets onSuccess with entry or onFailure with code 19, and only a
     * successful insert is cached.
     */
    private void addOnQueue(DBReceipt entry, Callback<DBReceipt> callback) {
        if (PatchProxy.isSupport(new Object[]{entry, callback}, this, changeQuickRedirect, false, "2d4e041605a0940e949804c01e858fad", 4611686018427387904L, new Class[]{DBReceipt.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entry, callback}, this, changeQuickRedirect, false, "2d4e041605a0940e949804c01e858fad", new Class[]{DBReceipt.class, Callback.class}, Void.TYPE);
            return;
        }
        SQLiteDatabase db = mSQLiteHelper.getWritableDatabase();
        long rowid = TinyORM.getInstance().insert(db, entry);
        // The callback fires before the map is updated, so a get made from inside onSuccess does
        // not yet see this entry.
        if (callback != null) {
            if (rowid != -1) {
                callback.onSuccess(entry);
            } else {
                callback.onFailure(19, "添加回执消息详情失败");
            }
        }
        synchronized (mLock) {
            if (rowid != -1) {
                mHashMap.put(entry.getMsgUuid(), entry);
            }
        }
    }

    /**
     * Tries an update first. When TinyORM reports at least one changed row, the object it returns
     * through newCacheEntry replaces the cached entry, and the callback receives the caller's
     * entry. When zero rows change, the call becomes a plain insert through addOnQueue, which does
     * its own success or failure reporting.
     */
    private void insertOrUpdateOnQueue(DBReceipt entry, String[] keys, Callback<DBReceipt> callback) {

        if (PatchProxy.isSupport(new Object[]{entry, keys, callback}, this, changeQuickRedirect, false, "20cd1556a0cc6a625897d02cc12ee7d0", 4611686018427387904L, new Class[]{DBReceipt.class, String[].class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entry, keys, callback}, this, changeQuickRedirect, false, "20cd1556a0cc6a625897d02cc12ee7d0", new Class[]{DBReceipt.class, String[].class, Callback.class}, Void.TYPE);
            return;
        }
        SQLiteDatabase db = mSQLiteHelper.getWritableDatabase();
        ResultValue<Object> newCacheEntry = new ResultValue<>();
        int count = TinyORM.getInstance().update(db, entry, keys, newCacheEntry);
        if (count > 0) {
            DBReceipt cacheEntry = (DBReceipt) newCacheEntry.getValue();
            // A null result leaves the previous cached value in place even though the row was
            // updated.
            if (cacheEntry != null) {
                synchronized (mLock) {
                    mHashMap.put(entry.getMsgUuid(), cacheEntry);
                }
            }
            if (callback != null) {
                callback.onSuccess(entry);
            }
        } else {
            addOnQueue(entry, callback);
        }
    }

    /**
     * Runs on the DB queue. It reads every row of receipt_info through TinyORM into the map and
     * then sets mLoad; the cursor is closed in every path.
     */
    private void loadOnQueue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d7ffc5c108e366a87cd4a096c356c42", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d7ffc5c108e366a87cd4a096c356c42", new Class[0], Void.TYPE);
            return;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db;
            // A null database or cursor returns without setting mLoad, so the next load() tries
            // again.
            if ((db = mSQLiteHelper.getWritableDatabase()) == null) return;
            cursor = db.query("receipt_info", null, null, null, null, null, null, null);
            if (cursor == null) return;
            // Cleared before filling so that the map holds only the rows read here.
            synchronized (mLock) {
                mHashMap.clear();
            }
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DBReceipt entry = (DBReceipt) TinyORM.getInstance().query(DBReceipt.class, cursor);
                    // Rows that TinyORM maps to null are skipped; for duplicate UUIDs, the last
                    // row read wins.
                    if (entry != null) {
                        synchronized (mLock) {
                            mHashMap.put(entry.getMsgUuid(), entry);
                        }
                    }
                }
                mLoad = true;
            } else {
                // An empty table still counts as loaded. The cursor is nulled after closing so the
                // finally block does not close it a second time.
                cursor.close();
                cursor = null;
                mLoad = true;
            }
        } catch (Exception ex) {
            // Any failure is logged and reported through DBProxy while mLoad stays false, so the
            // next load() retries; the map may hold the rows read before the failure.
            IMLog.e(ex, "ReceiptDBProxy::loadOnQueue = > exception");
            mDBProxy.dbErrorReportAndPrint(null, null, "ReceiptDBProxy.loadOnQueue", ex.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
