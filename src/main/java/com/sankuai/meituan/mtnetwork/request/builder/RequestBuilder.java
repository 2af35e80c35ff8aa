package com.sankuai.meituan.mtnetwork.request.builder;

import com.sankuai.meituan.mtnetwork.Call2;

/**
 * Builds one request; cancel drops its callback.
 */
public interface RequestBuilder {
    Call2 build();

    void cancel();

    Object clone() throws CloneNotSupportedException;
}
