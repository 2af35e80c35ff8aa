/*
 * Looks up a product by spu id and two sp ids through a form POST, returning a StringResponse.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface GetNewSpuBySpIdServiceNew {

    /**
     * spuId, currSpId, spId and degrade are primitives and always sent; unlike getSpuById, there
     * is no tagId or source field.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpBySpId")
    Observable<StringResponse> doPost(@Field("spuId") long spuId, @Field("currSpId") long currSpId,
                @Field("spId") long spId, @Field("degrade") int degrade);

}
