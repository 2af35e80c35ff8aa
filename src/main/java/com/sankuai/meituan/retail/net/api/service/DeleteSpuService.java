/*
 * Declares a form-encoded POST to api/product/deleteSpu that carries all ids in a single spuIds
 * string; callers decide how that string is formatted.
 */
package com.sankuai.meituan.retail.net.api.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface DeleteSpuService {
    @FormUrlEncoded
    @POST("api/product/deleteSpu")
    Observable<StringResponse> batchDeleteSpu(@Field("spuIds") String spuIds);
}
