/*
 * Response built by CheckUpdateInterceptor.wrapResponse that serves fixed values: the original
 * URL, status code and reason, the header list held by the given r instance, and the replacement
 * body. All fields are public, final and set only in the constructor; interceptor is stored but
 * read by no method here.
 */
package com.meituan.msc.dev.performance.checkupdatemock;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.meituan.retrofit2.r;
import com.sankuai.meituan.retrofit2.raw.d;

import java.util.List;

public final class CheckUpdateResponse implements d {
    public final CheckUpdateInterceptor interceptor;
    public final String url;
    public final int code;
    public final String reason;
    public final r headerFilter;
    public final ResponseBody body;

    public CheckUpdateResponse(CheckUpdateInterceptor interceptor, String url, int code, String reason, r headerFilter, ResponseBody body) {
        this.interceptor = interceptor;
        this.url = url;
        this.code = code;
        this.reason = reason;
        this.headerFilter = headerFilter;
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
    public final List<q> headers() {
        // Returns the list in the r instance's field a directly, so later changes to that list
        // show through here.
        return headerFilter.a;
    }

    @Override
    public final ResponseBody body() {
        return body;
    }
}
