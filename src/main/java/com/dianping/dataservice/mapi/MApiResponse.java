package com.dianping.dataservice.mapi;

import com.dianping.dataservice.http.HttpResponse;
import com.dianping.model.SimpleMsg;

/**
 * Response of an MApiRequest: besides the decoded result, the undecoded bytes and whether it came from cache.
 */
public interface MApiResponse extends HttpResponse {
    byte[] rawData();

    /**
     * The failure message of this response (its error as a SimpleMsg).
     */
    SimpleMsg message();

    boolean isCache();

    long lastCacheTime();
}
