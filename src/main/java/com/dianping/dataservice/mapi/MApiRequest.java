package com.dianping.dataservice.mapi;

import com.dianping.archive.DecodingFactory;
import com.dianping.dataservice.http.HttpRequest;

/**
 * An http request to a mapi endpoint: how its body is decoded, how it is cached and whether it is counted
 * in statistics.
 */
public interface MApiRequest<T> extends HttpRequest {
    DecodingFactory<T> decoder();

    CacheType defaultCacheType();

    boolean disableStatistics();

    boolean enableYoda();
}
