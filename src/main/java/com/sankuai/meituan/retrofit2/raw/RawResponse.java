package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.List;

/**
 * A raw response whose headers are read as {@link Header}; see {@link Response2}.
 */
public interface RawResponse {
    String url();

    int code();

    String reason();

    List<Header> headers();

    ResponseBody body();

    /**
     * The response seen as a RawResponse; a view made by {@link Response2#from(RawResponse)} is
     * unwrapped.
     */
    static RawResponse from(Response2 response) {
        if (response == null) {
            return null;
        }
        return new Views.AsRawResponse(response);
    }
}
