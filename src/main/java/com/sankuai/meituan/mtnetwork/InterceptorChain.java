package com.sankuai.meituan.mtnetwork;

import com.sankuai.meituan.mtnetwork.response.ResponseWrapper;

import java.io.IOException;
import java.util.List;

/**
 * Runs the interceptors from index on; past the last one, proceed does nothing.
 */
public class InterceptorChain implements Interceptor.Chain {
    private final List<Interceptor> mInterceptors;
    private final int mIndex;

    public InterceptorChain(List<Interceptor> interceptors, int index) {
        mInterceptors = interceptors;
        mIndex = index;
    }

    @Override
    public void proceed(ApiRequest request) throws IOException {
        if (mIndex >= mInterceptors.size()) {
            return;
        }
        mInterceptors.get(mIndex).intercept(new InterceptorChain(mInterceptors, mIndex + 1), request);
    }

    @Override
    public void proceed(ResponseWrapper responseWrapper, String data) throws IOException {
        if (mIndex >= mInterceptors.size()) {
            return;
        }
        mInterceptors.get(mIndex).intercept(new InterceptorChain(mInterceptors, mIndex + 1), responseWrapper, data);
    }
}
