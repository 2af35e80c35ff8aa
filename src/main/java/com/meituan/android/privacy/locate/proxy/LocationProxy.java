/*
 * Contract for a location source: a synchronous get, a write of a new fix, and an asynchronous
 * query that answers through Callback2.
 */
package com.meituan.android.privacy.locate.proxy;

import android.content.Context;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.privacy.locate.DefaultLocationProxy.Callback2;

public interface LocationProxy {

    MtLocation getLocation();

    void writeLocation(Context context, MtLocation location);

    void queryLocation(String loadBuzKey, Context context, boolean useCacheNow, long expiredTime, Callback2 callback);
}
