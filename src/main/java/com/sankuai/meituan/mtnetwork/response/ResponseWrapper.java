package com.sankuai.meituan.mtnetwork.response;

import com.sankuai.meituan.mtnetwork.ApiRequest;

import java.util.Map;

/**
 * A parsed response with the request it answers and the response headers. Interceptors may mark
 * it successful; an error wrapper left valid after them reaches no callback.
 */
public class ResponseWrapper<T> {
    private final ApiRequest mRequest;
    private T mData;
    private final Map<String, String> mHeaders;
    private boolean mSuccess = true;

    public ResponseWrapper(ApiRequest request, T data, Map<String, String> headers) {
        mRequest = request;
        mData = data;
        mHeaders = headers;
    }

    public ApiRequest getRequest() {
        return mRequest;
    }

    public T getData() {
        return mData;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }

    public boolean isValid() {
        return mSuccess;
    }
}
