/*
 * Declares a form-encoded POST to api/retail/sink/deleteSpu that sends one spuId and one tagId,
 * both as long fields, and returns a StringResponse.
 */
package com.sankuai.meituan.retail.net.api.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface DeleteSpuByCategoryService {
    @FormUrlEncoded
    @POST("api/retail/sink/deleteSpu")
    Observable<StringResponse> deleteSpuByCategory(@Field("spuId") long spuId, @Field("tagId") long tagId);
}
