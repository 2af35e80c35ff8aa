/*
 * Declares Retrofit-style HTTP calls that take the full URL on each call and return an rx
 * Observable of the raw response body.
 */
package com.sankuai.wme.machpro.module;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

public interface MPRequestApi {

    /**
     * Form-encoded: each params entry is sent as a form field in the body, while queryMap goes
     * into the URL.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> post(@Url String url, @QueryMap Map<String, Object> queryMap,@FieldMap Map<String, Object> params, @HeaderMap Map<String, Object> headerMap);

    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> queryMap, @HeaderMap Map<String, Object> headerMap);
}
