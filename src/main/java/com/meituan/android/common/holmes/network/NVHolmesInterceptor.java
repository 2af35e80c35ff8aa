/*
 * Sends each request on through the chain, then passes the request and its response to
 * NVUtils.handleNV for reporting, and returns the response as received.
 */
package com.meituan.android.common.holmes.network;

import com.dianping.nvnetwork.Interceptor;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

public class NVHolmesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        Response response = chain.proceed(request);
        NVUtils.handleNV(request, response);
        return response;
    }


}
