package com.sankuai.xm.extendwrapper;

import com.sankuai.xm.network.httpurlconnection.HttpJsonRequest;
import com.sankuai.xm.network.httpurlconnection.HttpScheduler;

/**
 * Posts SDK requests through HttpScheduler, at once.
 */
public class HttpSchedulerWrapper {
    private static final HttpSchedulerWrapper sInstance = new HttpSchedulerWrapper();

    public static HttpSchedulerWrapper getInstance() {
        return sInstance;
    }

    public void postRequest(HttpJsonRequest request) {
        HttpScheduler.getInstance().post(request, 0);
    }
}
