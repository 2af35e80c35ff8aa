package com.dianping.dataservice.cache;

import com.dianping.dataservice.Request;
import com.dianping.dataservice.http.HttpResponse;
import com.dianping.dataservice.http.HttpService;

/**
 * Cache of http responses: requests executed against it read the cache; responses are stored by
 * request with a time, and can be touched (time renewed), removed or cleared.
 */
public interface CacheService extends HttpService {

    boolean put(Request request, HttpResponse response, long time);

    boolean touch(Request request, long time);

    void remove(Request request);

    void clear();
}
