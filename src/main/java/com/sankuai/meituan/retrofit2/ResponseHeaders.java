package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.Response2;

import java.util.List;

/**
 * The headers part of a {@link Response}. It is not generic, so that the headers keep their type
 * also where a Response is used without its type argument.
 */
abstract class ResponseHeaders {
    private final Response2 rawResponse;

    ResponseHeaders(Response2 rawResponse) {
        this.rawResponse = rawResponse;
    }

    /**
     * The response headers. They are {@link Header2} values, which are also {@link Header} and
     * {@link q}, so the list may be read as a list of any of these types.
     */
    @SuppressWarnings("unchecked")
    public <H extends q> List<H> headers() {
        return (List<H>) (List<?>) rawResponse.headers();
    }
}
