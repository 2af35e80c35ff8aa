/*
 * Keeps an in-memory map of receipt records keyed by message uuid, filled from the receipt_info
 * table. load() queues a full table read through the shared DBProxy until it succeeds once. get()
 * answers from the map. add and addOrUpdate queue a database write and then copy the stored record
 * into the map. mLock guards the map across the calling threads and the queued tasks, and reset()
 * empties it and clears the loaded flag so the next load rereads the table.
 */
package com.sankuai.xm.im.cache;

import android.database.Cursor;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.db.DBDatabase;
import com.sankuai.xm.base.db.DBException;
import com.sankuai.xm.base.tinyorm.ResultValue;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.base.trace.Tracing;
import com.sankuai.xm.im.cache.bean.DBReceipt;
import com.sankuai.xm.im.utils.IMLog;

import java.util.HashMap;

public class ReceiptDBProxy {
    static {
        Paladin.record(-5922414077126949144L);
    }

    public DBProxy mDBProxy;
    /**
     * Set to true only by loadOnQueue, once a cursor was obtained; reset clears it.
     */
    public volatile boolean mLoad;
    public HashMap<String, DBReceipt> mHashMap;
    /**
     * Every read and write of mHashMap is synchronized on this object.
     */
    public final Object mLock;

    public ReceiptDBProxy(DBProxy dbProxy) {
        mDBProxy = dbProxy;
        mHashMap = new HashMap<>();
        mLock = new Object();
        mLoad = false;
    }

    public void reset() {
        synchronized (mLock) {
            mHashMap.clear();
        }
        mLoad = false;
    }

    public boolean load() {
        if (mLoad) {
            return true;
        }
        mDBProxy.execute(Tracing.getTraceRunnable(
                new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the task because several load calls can queue tasks
                        // before the first one finishes; the later tasks then skip the table read.
                        if (!mLoad) {
                            loadOnQueue();
                        }
                    }
                }), true, null);

        // The flag is read after execute returns, so false means the queued read has not finished
        // yet or has failed.
        return mLoad;
    }

    public DBReceipt get(String msgUuid) {
        // Null therefore covers both an unknown uuid and a cache that is not loaded yet.
        if (!load()) {
            return null;
        }
        synchronized (mLock) {
            return mHashMap.containsKey(msgUuid) ? mHashMap.get(msgUuid) : null;
        }
    }

    public void add( DBReceipt receipt, Callback<DBReceipt> callback) {
        // The result is ignored, so the write is queued even while the cache is still unloaded.
        load();
        mDBProxy.execute(Tracing.getTraceRunnable(
                new Runnable() {
                    @Override
                    public void run() {
                        addOnQueue(receipt, callback);
                    }
                }), callback);
    }

    public void addOrUpdate(DBReceipt receipt, Callback<DBReceipt> callback) {
        addOrUpdate(receipt, null, callback);
    }

    public void addOrUpdate(DBReceipt receipt, String[] columns, Callback<DBReceipt> callback) {
        load();
        mDBProxy.execute(Tracing.getTraceRunnable(
                new Runnable() {
                    @Override
                    public void run() {
                        insertOrUpdateOnQueue(receipt, columns, callback);
                    }
                }), callback);
    }

    private void addOnQueue(DBReceipt receipt, Callback<DBReceipt> callback) {
        DBDatabase db = mDBProxy.getWritableDatabase();
        long id = TinyORM.getInstance().insert(db, receipt);
        if (callback != null) {
            // A result of -1 is treated as a failed insert, and the map is left unchanged.
            if (id != -1) {
                callback.onSuccess(receipt);
            } else {
                callback.onFailure(10019, "添加回执消息详情失败");
            }
        }
        // The callback has already run at this point, so a get made from inside onSuccess may not
        // see the new receipt yet.
        synchronized (mLock) {
            if (id != -1) {
                mHashMap.put(receipt.getMsgUuid(), receipt);
            }
        }
    }

    /**
     * 判断消息是否存在，存在则更新，否则添加
     * @param receipt 添加或更新的对象
     * @param args 指定更新的对象属性
     * @param callback 回调
     */
    private void insertOrUpdateOnQueue(DBReceipt receipt, String[] args, Callback<DBReceipt> callback) {
        DBDatabase db = mDBProxy.getWritableDatabase();
        ResultValue<Object> columnValue = new ResultValue<Object>();
        // A positive count means a row existed. columnValue then carries the stored object, which
        // is cached in place of the argument, while the callback still receives the argument.
        if (TinyORM.getInstance().update(db, receipt, args, columnValue) > 0) {
            DBReceipt cacheReceipt = (DBReceipt) columnValue.getValue();
            if (cacheReceipt != null) {
                synchronized (mLock) {
                    mHashMap.put(receipt.getMsgUuid(), cacheReceipt);
                }
            }
            if (callback != null) {
                callback.onSuccess(receipt);
            }
        } else {
            // If no row was updated, the receipt is inserted whole, whatever columns were named in
            // args.
            addOnQueue(receipt, callback);
        }
    }

    private void loadOnQueue() {
        Cursor cursor = null;
        try {
            DBDatabase db = mDBProxy.getWritableDatabase();
            if (db != null) {
                cursor = db.query("receipt_info", null,null,null,null,null,null, null);
                if (cursor != null) {
                    synchronized (mLock) {
                        // The map is cleared before it is refilled so that rows which are no
                        // longer in the table do not stay cached.
                        mHashMap.clear();
                    }

                    if (cursor.getCount() <= 0) {
                        cursor.close();
                        // Setting the cursor to null stops the finally block from closing it a
                        // second time.
                        cursor = null;
                    } else {
                        while (cursor.moveToNext()) {
                            DBReceipt receipt = TinyORM.getInstance().query(DBReceipt.class, cursor);
                            if (receipt != null) {
                                synchronized (mLock) {
                                    mHashMap.put(receipt.getMsgUuid(), receipt);
                                }
                            }
                        }
                    }
                    // An empty table also counts as loaded. A null database or cursor leaves the
                    // flag false, so the next load tries again.
                    mLoad = true;
                }
            }
        } catch (Exception e) {
            IMLog.e(e, "ReceiptDBProxy::loadOnQueue = > exception");
            mDBProxy.dbErrorReportAndPrint("ReceiptDBProxy.loadOnQueue", e.toString());
            // The error is logged and reported before being rethrown, and mLoad stays false.
            throw new DBException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
