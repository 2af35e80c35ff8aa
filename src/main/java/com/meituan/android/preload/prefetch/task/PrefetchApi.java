package com.meituan.android.preload.prefetch.task;

import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

import rx.Observable;

/**
 * Requests of one prefetch item, sent to the item's full url with its own headers.
 */
public interface PrefetchApi {

    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * JSON post: params are the body.
     */
    @POST
    Observable<Response<ResponseBody>> post(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query, @Body Map<String, Object> params);

    /**
     * Form post: params are the form fields.
     */
    @POST
    @FormUrlEncoded
    Observable<Response<ResponseBody>> submit(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> params);
}
