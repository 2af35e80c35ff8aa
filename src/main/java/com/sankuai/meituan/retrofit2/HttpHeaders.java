package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.util.List;

/**
 * Header helpers for {@link RawResponse}.
 */
final class HttpHeaders {

    private HttpHeaders() {
    }

    static String getValueFromHeaders(String name, List<? extends q> headers) {
        return Utils.header(name, headers);
    }

    static boolean hasBody(String method, RawResponse response) {
        return Utils.hasBody(method, response.code(), response.headers());
    }
}
