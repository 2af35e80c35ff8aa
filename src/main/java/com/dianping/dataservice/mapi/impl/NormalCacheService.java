package com.dianping.dataservice.mapi.impl;

import android.content.Context;

import com.dianping.dataservice.cache.impl.CacheDBOperateImpl;
import com.dianping.dataservice.cache.impl.DPServiceCacheService;
import com.dianping.dataservice.http.HttpService;

/**
 * The mapi response cache of NormalMapiService, over its HTTP service. Written from its callers
 * (not the original): it hands on to DPServiceCacheService, stored in table c0 of the mapi cache
 * database (DPCacheDatabaseHelper).
 */
public class NormalCacheService extends DPServiceCacheService {

    public NormalCacheService(Context context, HttpService httpService) {
        super(httpService, new CacheDBOperateImpl(new DPCacheDatabaseHelper(context.getApplicationContext()), "c0"));
    }
}
