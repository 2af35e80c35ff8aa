package com.sankuai.meituan.mtnetwork;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.sankuai.meituan.wmnetwork.cat.CatMonitorService;

/**
 * Reports each finished request to Cat: the request's url, the result code, request and response
 * sizes and the network time.
 */
public final class CatReporter {

    private CatReporter() {
    }

    public static void reportResult(Request<?> request, int requestBytes, int code, NetworkResponse response) {
        int responseBytes = (response != null && response.data != null) ? response.data.length : 0;
        int cost = response != null ? (int) response.networkTimeMs : 0;
        CatMonitorService.getInstance().pv3(System.currentTimeMillis(), request.getUrl(), 0, 0, code,
                requestBytes, responseBytes, cost, null);
    }

    public static void reportError(Request<?> request, Throwable t, int requestBytes, NetworkResponse response) {
        if (response == null && t instanceof VolleyError) {
            response = ((VolleyError) t).networkResponse;
        }
        // Without any HTTP status the request counts as a network failure (-1).
        int code = response != null ? response.statusCode : -1;
        reportResult(request, requestBytes, code, response);
    }
}
