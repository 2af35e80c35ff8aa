/*
 * Loads one product by spu id and tag id through a form POST whose reply is typed as
 * StringResponse, not a model bean.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface GetNewSpuByIdServiceNew {

    /**
     * All four fields are primitives, so each is always sent, zero included.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpuById")
    Observable<StringResponse> getSpuById(@Field("spuId") long spuId, @Field("tagId") long tagId, @Field("degrade") int degrade, @Field("source") int source);

}
