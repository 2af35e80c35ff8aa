/*
 * Retrofit-style request interface in which @Url supplies the full address on each call. GET sends
 * params as the query string. POST is form-encoded, with params still in the query string and data
 * as form fields. Both return the body as BaseResponse<String>.
 */
package com.sankuai.wme.mach.module;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import rx.Observable;

/**
 * Mach KNB Request Api
 */
public interface MachRequestApi {

    @GET
    Observable<BaseResponse<String>> get(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Here params go into the URL query and data goes into the encoded form body, so callers must
     * split their values between the two maps.
     */
    @POST
    @FormUrlEncoded
    Observable<BaseResponse<String>> post(@Url String url, @QueryMap Map<String, Object> params, @FieldMap Map<String, Object> data);

}
