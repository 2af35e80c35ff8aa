package com.sankuai.xm.network.net.http;

import com.sankuai.xm.network.net.NetRequest;
import com.sankuai.xm.network.net.NetResponse;

import java.util.List;

/**
 * Runs a request through a list of HttpInterceptors in order; each interceptor may hand it on with
 * proceed. The last one (ServerInterceptor) sends it.
 */
public class HttpChain {
    private final List<HttpInterceptor> mInterceptors;
    private final int mIndex;
    private final NetRequest mRequest;

    public HttpChain(List<HttpInterceptor> interceptors, int index, NetRequest request) {
        mInterceptors = interceptors;
        mIndex = index;
        mRequest = request;
    }

    public NetRequest getRequest() {
        return mRequest;
    }

    /**
     * Hands the request to the next interceptor; null when there is none.
     */
    public NetResponse proceed(NetRequest request) throws Exception {
        if (mIndex >= mInterceptors.size()) {
            return null;
        }
        HttpChain next = new HttpChain(mInterceptors, mIndex + 1, request);
        return mInterceptors.get(mIndex).intercept(next);
    }
}
