package com.sankuai.meituan.mtnetwork;

import com.sankuai.meituan.mtnetwork.response.ResponseWrapper;

import java.io.IOException;

/**
 * Sees each built request and each response; calling chain.proceed hands it to the next
 * interceptor.
 */
public interface Interceptor {
    void intercept(Chain chain, ApiRequest request) throws IOException;

    void intercept(Chain chain, ResponseWrapper responseWrapper, String data) throws IOException;

    interface Chain {
        void proceed(ApiRequest request) throws IOException;

        void proceed(ResponseWrapper responseWrapper, String data) throws IOException;
    }
}
