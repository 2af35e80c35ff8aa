package com.sankuai.meituan.retrofit2.cache;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;

/**
 * Stores responses by request.
 */
public interface ResponseCache {

    /**
     * The stored response, or null.
     */
    Response2 get(Request request) throws IOException;

    /**
     * Stores the response and returns the response to hand on, whose body may be written to the
     * cache while it is read.
     */
    Response2 put(Request request, Response2 response) throws IOException;

    void remove(Request request) throws IOException;
}
