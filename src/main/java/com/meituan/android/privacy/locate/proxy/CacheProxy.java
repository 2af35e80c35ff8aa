/*
 * Contract for a location cache keyed by a business key, with a plain read, a read that may
 * refresh using a Context, and a snapshot read.
 */
package com.meituan.android.privacy.locate.proxy;

import android.content.Context;

import com.meituan.android.common.locate.MtLocation;

public interface CacheProxy {
    void initCache(Context context);

    MtLocation readCache(String loadBuzKey);

    MtLocation readCacheWithRefresh(String loadBuzKey, Context context);

    MtLocation readCacheSnapshot(String loadBuzKey, Context context);
}
