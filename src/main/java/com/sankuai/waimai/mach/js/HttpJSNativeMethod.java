package com.sankuai.waimai.mach.js;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Carries the HTTP requests a Mach card's JS makes: the host sends them and delivers the body to
 * the subscriber.
 */
public interface HttpJSNativeMethod {

    void httpRequest(String path, Map<String, String> params, Subscriber<ResponseBody> subscriber);

    /**
     * Retrofit service for a JS GET request: the path against the base URL, with the params as
     * query.
     */
    interface JSRequest {
        @GET
        Observable<ResponseBody> get(@Url String path, @QueryMap Map<String, String> params);
    }
}
