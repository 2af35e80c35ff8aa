package com.dianping.dataservice.mapi;

import com.dianping.dataservice.http.HttpResponse;

/**
 * Response of an MApiRequest: besides the decoded result, the undecoded bytes and whether it came from cache.
 */
public interface MApiResponse extends HttpResponse {
    byte[] rawData();

    boolean isCache();

    long lastCacheTime();
}
