/*
 * Converts CacheInfo to and from JSON text via Util, letting CacheManager store cache entries as
 * strings.
 */
package com.dianping.titans.service;

import com.meituan.android.cipstorage.ObjectStringConverter;

public class CacheInfoSerializer implements ObjectStringConverter<CacheInfo>
{
    public CacheInfo deserializeFromString(final String s) {
        return Util.fromJson(s, CacheInfo.class);
    }
    
    public String serializeAsString(final CacheInfo cacheInfo) {
        return Util.toJsonString(cacheInfo);
    }
}
