/*
 * Presents an existing response with a replacement body: url, code, message and headers are read
 * from the wrapped response on each call, and only body() returns the body passed in.
 */
package com.sankuai.meituan.mapsdk.internal;

import java.util.Map;

import com.sankuai.meituan.mapfoundation.starship.Response2;

public final class GzipDecodedResponse implements Response2 {

    private final Response2 response;

    private final Response2.Body2 body;

    /**
     * The interceptor passes a GzipBody built over the wrapped response's own body.
     */
    GzipDecodedResponse(Response2 response, Response2.Body2 body) {
        this.response = response;
        this.body = body;
    }

    @Override
    public final String url() {
        return response.url();
    }

    @Override
    public final int code() {
        return response.code();
    }

    @Override
    public final String message() {
        return response.message();
    }

    @Override
    public final Map<String, String> headers() {
        return response.headers();
    }

    @Override
    public final Response2.Body2 body() {
        return body;
    }
}
