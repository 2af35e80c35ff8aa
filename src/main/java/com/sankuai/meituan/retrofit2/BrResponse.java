/*
 * Holds a fixed response for BrCompressInterceptor.lazyDecodeBrResponse. Url, code and reason are
 * copied from the network response. Headers come from the HeaderFilter built there, with
 * Content-Encoding and Content-Length removed, and the body is the BrBodyWrapper over the
 * processed bytes. Each getter returns its stored value.
 */
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.Response2;

import java.util.List;

final class BrResponse implements Response2 {

    private final BrCompressInterceptor outer;
    private final String url;
    private final int code;
    private final String reason;
    private final HeaderFilter filter;
    private final ResponseBody body;

    BrResponse(BrCompressInterceptor outer,
               String url, int code, String reason, HeaderFilter filter, ResponseBody body) {
        this.outer = outer;
        this.url = url;
        this.code = code;
        this.reason = reason;
        this.filter = filter;
        this.body = body;
    }

    @Override
    public final String url() {
        return url;
    }

    @Override
    public final int code() {
        return code;
    }

    @Override
    public final String reason() {
        return reason;
    }

    @Override
    public final List<Header2> headers() {
        return filter.headers;
    }

    @Override
    public final ResponseBody body() {
        return body;
    }

}
