/*
 * Retrofit service with two POST calls to a path the caller supplies, both returning an Rx
 * Observable of BaseResponse. One sends form fields; the other sends a body and extra headers.
 */
package com.sankuai.wme.im.mach.model;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;

import rx.Observable;

public interface IMMachNetService {

    /**
     * The path is inserted as already encoded, so slashes stay intact; params go into the query
     * string and fields become the form-encoded body.
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<BaseResponse> postMachNet(@Path(value = "path", encoded = true) String path,
                                         @QueryMap HashMap<String, Object> params,
                                         @FieldMap HashMap<String, Object> fields);

    /**
     * Without FormUrlEncoded, fields is serialized by the configured converter as the request
     * body, and each headers entry is added as a request header.
     */
    @POST("{path}")
    Observable<BaseResponse> postMachWithHeaderNet(@Path(value = "path", encoded = true) String path,
                                                   @QueryMap HashMap<String, Object> params,
                                                   @Body HashMap<String, Object> fields,
                                                   @HeaderMap HashMap<String, Object> headers);
}
