package com.sankuai.xm.network.net.http;

import com.sankuai.xm.network.net.NetResponse;

/**
 * One step of the HTTP channel: handles the chain's request, e.g. ServerInterceptor sends it.
 */
public interface HttpInterceptor {
    NetResponse intercept(HttpChain chain) throws Exception;
}
