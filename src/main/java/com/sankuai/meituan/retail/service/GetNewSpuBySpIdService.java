/*
 * Declares a form-encoded POST to api/retail/sink/getSpBySpId that sends spuId, currSpId and spId
 * as form fields and emits the StringResponse through an RxJava Observable.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface GetNewSpuBySpIdService {
    @FormUrlEncoded
    @POST("api/retail/sink/getSpBySpId")
    Observable<StringResponse> doPost(@Field("spuId") long spuId, @Field("currSpId") long currSpId, @Field("spId") long spId);
}
