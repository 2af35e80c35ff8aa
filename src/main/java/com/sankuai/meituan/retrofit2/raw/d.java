package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.q;

import java.util.List;

/**
 * A raw response whose headers are read as {@link q}; see {@link Response2}.
 */
public interface d {
    String url();

    int code();

    String reason();

    List<q> headers();

    ResponseBody body();

    /**
     * The response seen as a d.
     */
    static d from(Response2 response) {
        if (response == null) {
            return null;
        }
        return new Views.AsD(response);
    }
}
