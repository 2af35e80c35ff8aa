/*
 * Declares a form-encoded POST to api/retail/sink/getSpBySpId that sends spuId, currSpId and spId
 * as form fields and reads the reply as GetSpuByIdResponse.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * Arguments go in the order spuId, currSpId, spId, not the order of the javadoc tags;
 * GetSpuBySpIdServiceNew uses the same path.
 */
public interface GetSpuBySpIdService {

    /**
     * @param spId   批次ID
     * @param spuId  SPUID
     * @param currSpId 当前spiID
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpBySpId")
    Observable<GetSpuByIdResponse> doPost(@Field("spuId") long spuId,
                                          @Field("currSpId") long currSpId,
                                          @Field("spId") long spId);
}
