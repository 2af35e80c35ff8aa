/*
 * Keeps VCard records in a size-bounded in-memory map keyed by info id and type, backed by a
 * "vcard" SQLite table. Reads check the map under mLock first and fall back to a query handed to
 * CommonDBProxy.execute, caching any row found. Writes and deletes run their SQL inside execute
 * and update the map after the database work. When mDisableDBCache is true, reads, writes and
 * deletes touch only the map and skip the database. Every map access is guarded by mLock.
 */
package com.sankuai.xm.imui.controller.vcard.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.tinyorm.ResultValue;
import com.sankuai.xm.base.tinyorm.TinyORM;
import com.sankuai.xm.im.vcard.db.VCard;
import com.sankuai.xm.imui.controller.db.CommonDBProxy;
import com.sankuai.xm.imui.controller.db.CommonSQLiteHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VCardDBProxy {
    /**
     * Upper bound on cached entries, enforced by removeEldestEntry.
     */
    public static final long MAX_CACHE = 200;

    private CommonDBProxy mCommonDBProxy;
    private CommonSQLiteHelper mCommonSQLiteHelper;
    /**
     * Uses default insertion order, so eviction drops the earliest-inserted key, and re-putting an
     * existing key does not refresh its position.
     */
    private LinkedHashMap<String, VCard> mCache;
    private Object mLock;
    /**
     * When true, the map is the only store: misses return null and changes are never written to
     * the table.
     */
    private boolean mDisableDBCache;



    public VCardDBProxy(CommonDBProxy commonDBProxy, CommonSQLiteHelper commonSQLiteHelper) {
        mLock = new Object();
        mDisableDBCache = false;
        mCommonDBProxy = commonDBProxy;
        mCommonSQLiteHelper = commonSQLiteHelper;
        mCache = new LinkedHashMap<String, VCard>(){
            // Drops the oldest entry once the cache grows beyond MAX_CACHE
            @Override
            public boolean removeEldestEntry(Map.Entry eldest) {
                // Checked after each put: with 200 entries, adding a 201st new key makes size 201
                // > 200 and removes the oldest one.
                return size() > MAX_CACHE;
            }
        };
    }

    /**
     * Returns whatever the queued runnable stored in resultValue; only non-null rows are cached,
     * so a missing row is queried again on the next call.
     */
    public VCard get(final long infoId, final int type) {
        String key = getKey(infoId, type);
        synchronized (mLock) {
            // containsKey plus get inside one lock keeps another thread's removal from slipping
            // between the two calls.
            if (mCache.containsKey(key)) {
                return mCache.get(key);
            }
        }

        if (mDisableDBCache) {
            return null;
        }

        final ResultValue<VCard> resultValue = new ResultValue<>();
        mCommonDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                VCard vCard = getOnQueue(infoId, type);
                resultValue.setValue(vCard);
                if (vCard != null) {
                    synchronized (mLock) {
                        mCache.put(getKey(infoId, type), vCard);
                    }
                }
            }
        });

        return resultValue.getValue();
    }

    /**
     * Same lookup order as the synchronous get, but the result always arrives through callback,
     * which may run on whichever thread execute uses.
     */
    public void get(final long infoId, final int type, @NonNull final Callback<VCard> callback) {
        String key = getKey(infoId, type);
        synchronized (mLock) {
            if (mCache.containsKey(key)) {
                callback.onSuccess(mCache.get(key));
                return;
            }
        }

        if (mDisableDBCache) {
            callback.onSuccess(null);
            return;
        }

        mCommonDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                VCard vCard = getOnQueue(infoId, type);
                if (vCard != null) {
                    synchronized (mLock) {
                        mCache.put(getKey(infoId, type), vCard);
                    }
                }
                // Called even when no row matched, passing null.
                callback.onSuccess(vCard);
            }
        });
    }

    public void add(final VCard vCard, Callback<VCard> callback) {
        add(vCard, null, callback);
    }

    /**
     * columes is passed straight to insertOrUpdate; the two-argument overload passes null.
     */
    public void add(final VCard vCard, final String[] columes, final Callback<VCard> callback) {
        if (mDisableDBCache) {
            synchronized (mLock) {
                // In-memory mode reports success with null rather than the stored card.
                mCache.put(getKey(vCard.getInfoId(), vCard.getType()), vCard);
            }
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }

        mCommonDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = mCommonSQLiteHelper.getWritableDatabase();
                ResultValue<Object> resultValue = new ResultValue<>();
                boolean opRet = TinyORM.getInstance().insertOrUpdate(db, vCard, columes, resultValue);
                if (opRet) {
                    // Prefers the value insertOrUpdate returned; if none, caches the caller's
                    // card. The key always comes from the caller's card.
                    VCard final_vCard = (VCard) resultValue.getValue();
                    if (final_vCard == null) final_vCard = vCard;
                    synchronized (mLock) {
                        mCache.put(getKey(vCard.getInfoId(), vCard.getType()), final_vCard);
                    }
                    if (callback != null) {
                        callback.onSuccess(final_vCard);
                    }
                } else {
                    if (callback != null) {
                        // Failure uses code 10019; nothing is cached when the write fails.
                        callback.onFailure(10019, "数据库插入DB操作失败");
                    }
                }
            }
        });
    }

    /**
     * A null or empty list returns without ever calling callback; otherwise callback is
     * dereferenced without a null check, so it must be non-null.
     */
    public void add(final List<VCard> vCards, final Callback<Void> callback) {
        if (vCards == null || vCards.isEmpty()) {
            return;
        }

        if (mDisableDBCache) {
            synchronized (mLock) {
                for (VCard vCard : vCards) {
                    mCache.put(getKey(vCard.getInfoId(), vCard.getType()), vCard);
                }
            }
            callback.onSuccess(null);
            return;
        }

        mCommonDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = mCommonSQLiteHelper.getWritableDatabase();
                final List<VCard> added = new ArrayList<>();
                try {
                    db.beginTransaction();
                    for (VCard vCard : vCards) {
                        // A row that fails to write is skipped and the rest still commit; only
                        // rows that returned true reach the cache.
                        boolean opRet = TinyORM.getInstance().insertOrUpdate(db, vCard);
                        if (opRet) {
                            added.add(vCard);
                        }
                    }
                    db.setTransactionSuccessful();
                }catch (Throwable e){
                    // Ending the transaction before setTransactionSuccessful rolls back every row,
                    // then the failure is reported and the throwable is rethrown to the executor.
                    if (db != null && db.isOpen() && db.inTransaction()) {
                        db.endTransaction();
                    }
                    callback.onFailure(10019, "添加失败");
                    throw e;
                }
                // Commits here, before the map is updated, so the cache never holds rows from a
                // rolled-back batch.
                if (db != null && db.isOpen() && db.inTransaction()) {
                    db.endTransaction();
                }
                synchronized (mLock) {
                    for (VCard vCard : added) {
                        mCache.put(getKey(vCard.getInfoId(), vCard.getType()), vCard);
                    }
                }
                callback.onSuccess(null);
            }
        });
    }

    public void delete(final long infoId, final int type) {
        final String key = getKey(infoId, type);
        // In-memory mode removes only the cached entry.
        if (mDisableDBCache) {
            synchronized (mLock) {
                mCache.remove(key);
            }
            return;
        }

        mCommonDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = mCommonSQLiteHelper.getWritableDatabase();
                db.delete("vcard", "info_id=? AND type=?", new String[]{String.valueOf(infoId), String.valueOf(type)});

                // Cache entry is removed only after the SQL delete returns.
                synchronized (mLock) {
                    mCache.remove(key);
                }
            }
        });
    }

    public void delete(final List<VCard> vCards) {
        // A null list means remove everything, matching the full-table delete below.
        if (mDisableDBCache) {
            if (vCards == null) {
                clear();
                return;
            }
            synchronized (mLock) {
                for (VCard vCard : vCards) {
                    mCache.remove(getKey(vCard.getInfoId(), vCard.getType()));
                }
            }
            return;
        }

        mCommonDBProxy.execute(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = mCommonSQLiteHelper.getWritableDatabase();
                if (vCards == null) {
                    // Null selection deletes all rows in the table before the whole cache is
                    // cleared.
                    db.delete("vcard", null, null);
                    clear();
                } else {
                    try {
                        db.beginTransaction();
                        for (VCard vCard : vCards) {
                            db.delete("vcard", "info_id=? AND type=?", new String[]{String.valueOf(vCard.getInfoId()), String.valueOf(vCard.getType())});
                        }
                        db.setTransactionSuccessful();
                        // The cache is cleared inside the try, after the transaction is marked
                        // successful but before it commits in the finally.
                        synchronized (mLock) {
                            for (VCard vCard : vCards) {
                                mCache.remove(getKey(vCard.getInfoId(), vCard.getType()));
                            }
                        }
                    } finally {
                        if (db != null && db.isOpen() && db.inTransaction()) {
                            db.endTransaction();
                        }
                    }
                }
            }
        });
    }

    public void clear() {
        synchronized (mLock) {
            mCache.clear();
        }
    }

    /**
     * Not guarded by mLock, so a change can race with calls already past their flag check.
     */
    public void setDisableDBCache(boolean enable) {
        mDisableDBCache = enable;
    }

    /**
     * Must run on the CommonDBProxy queue; uses the writable database even though it only reads.
     */
    private VCard getOnQueue(final long infoId, final int type) {
        SQLiteDatabase db = mCommonSQLiteHelper.getWritableDatabase();
        Cursor cursor = db.query("vcard", null, "info_id=? AND type=?", new String[]{String.valueOf(infoId), String.valueOf(type)}, null, null, null);
        if (cursor != null) {
            try {
                // Only the first matching row is mapped; extra rows with the same info_id and type
                // are ignored.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    return TinyORM.getInstance().query(VCard.class, cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    private String getKey(long infoId, int type) {
        // For example infoId 42 and type 1 give "42_1"; the same pair is the map key in every
        // method.
        return infoId + "_" + type;
    }
}
