package com.sankuai.xm.network.httpurlconnection.merge;

import com.sankuai.xm.network.httpurlconnection.HttpJsonRequest;

/**
 * Lets HttpScheduler fold requests with the same mergeKey, posted within mergeInterval ms of each
 * other, into the first one still waiting: merge(baseRequest, targetRequest) moves what
 * baseRequest asks for into targetRequest, and baseRequest is then not sent.
 */
public interface MergePolicy {
    void merge(HttpJsonRequest baseRequest, HttpJsonRequest targetRequest);

    long mergeInterval();

    String mergeKey();
}
