package com.dianping.babel.cache;

import android.content.Context;

import com.dianping.dataservice.cache.impl.CacheDBOperateImpl;
import com.dianping.dataservice.mapi.impl.DPCacheDatabaseHelper;

/**
 * ICacheOperate over one table (c0, c1...) of the mapi cache database (DPCacheDatabaseHelper),
 * through CacheDBOperateImpl.
 */
public class CacheOperateImpl implements ICacheOperate {

    private static DPCacheDatabaseHelper sDatabaseHelper;

    private final CacheDBOperateImpl dbOperate;

    private CacheOperateImpl(CacheDBOperateImpl dbOperate) {
        this.dbOperate = dbOperate;
    }

    public static synchronized CacheOperateImpl createInstance(Context context, String table) {
        if (sDatabaseHelper == null) {
            sDatabaseHelper = new DPCacheDatabaseHelper(context.getApplicationContext());
        }
        return new CacheOperateImpl(new CacheDBOperateImpl(sDatabaseHelper, table));
    }

    @Override
    public Cache get(String url) {
        com.dianping.dataservice.cache.impl.Cache cache = dbOperate.get(url);
        return cache == null ? null : new Cache(cache.key, cache.data, cache.time, cache.header);
    }

    @Override
    public int put(Cache cache) {
        return dbOperate.insert(cache.key, cache.data, cache.time, cache.header) ? 1 : 0;
    }

    @Override
    public void remove(String url) {
        dbOperate.remove(url);
    }

    @Override
    public void clear() {
        dbOperate.clear();
    }
}
