/*
 * Declares the Retrofit-style endpoints for ad home preload requests. get sends a GET to a full
 * URL given at call time, with a query map and a header map. post sends a form-encoded POST that
 * also carries a field map. Both return an Observable of a BaseResponse wrapping a JSONObject;
 * AdHomePreloader uses get.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ad.preload;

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

public interface MachAdHomeApi {
    @GET
    Observable<BaseResponse<JSONObject>> get(@Url String url, @QueryMap Map<String, Object> query, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JSONObject>> post(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> fields, @HeaderMap Map<String, String> headers);
}
