/*
 * Contract for a request interceptor: each one gets the chain, may answer directly or call proceed
 * to pass a request on, and reports an integer priority (see InterceptorPriority).
 */
package com.meituan.msi.interceptor;

import android.support.annotation.NonNull;

import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.bean.MsiCallback;

public interface Interceptor2 {

    ApiResponse<?> intercept(InterceptorChain chain) throws ApiException;

    int getPriority();

    public interface InterceptorChain {
        @NonNull
        MsiCallback getApiContext();

        ApiRequest<?> getRequest();

        /**
         * Hands the given request to the rest of the chain and returns its response; an
         * ApiException propagates to the caller.
         */
        ApiResponse<?> proceed(ApiRequest<?> request) throws ApiException;
    }

}
