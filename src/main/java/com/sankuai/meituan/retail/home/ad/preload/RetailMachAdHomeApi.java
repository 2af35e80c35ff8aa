/*
 * Declares the Retrofit-style calls used to fetch preload data, each taking a complete URL and
 * returning an Observable of BaseResponse wrapping a JSONObject.
 */
package com.sankuai.meituan.retail.home.ad.preload;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public interface RetailMachAdHomeApi {

    /**
     * queryMap entries are sent as query parameters and headers as request headers;
     * AdHomePreloadManager uses only this GET form.
     */
    @GET
    Observable<BaseResponse<JSONObject>> get(@Url String url,
                                             @QueryMap Map<String, Object> queryMap,
                                             @HeaderMap Map<String, String> headers);

    /**
     * Form-encoded POST: bodyMap entries become form fields while queryMap still goes onto the
     * URL.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JSONObject>> post(@Url String url,
                                              @QueryMap Map<String, Object> queryMap,
                                              @FieldMap Map<String, Object> bodyMap,
                                              @HeaderMap Map<String, String> headers);
}
