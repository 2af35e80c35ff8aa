package com.dianping.dataservice;

import com.dianping.apache.http.NameValuePair;

import java.util.List;

/**
 * A finished request's outcome: the result on success, the error otherwise. Carries no headers;
 * HTTP responses add them.
 */
public class BasicResponse implements Response {

    private final Object result;
    private final Object error;

    public BasicResponse(Object result, Object error) {
        this.result = result;
        this.error = error;
    }

    @Override
    public Object result() {
        return result;
    }

    @Override
    public Object error() {
        return error;
    }

    @Override
    public List<NameValuePair> headers() {
        return null;
    }
}
