/*
 * Declares a form-encoded POST to api/retail/sink/getSpBySpId that sends spuId, currSpId, spId and
 * degrade and reads the reply as GetSpuByIdResponseNew.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.response.GetSpuByIdResponseNew;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * Same path and first three fields as GetSpuBySpIdService; degrade is one extra field sent as the
 * decimal text of its int, with no range check here.
 */
public interface GetSpuBySpIdServiceNew {

    /**
     * @param spuId    SPUID
     * @param currSpId 当前spiID
     * @param spId     请求SPID
     * @param degrade  沉渣SP降级(批次和门店内同保质期)
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpBySpId")
    Observable<GetSpuByIdResponseNew> doPost(@Field("spuId") long spuId,
                                             @Field("currSpId") long currSpId,
                                             @Field("spId") long spId,
                                             @Field("degrade") int degrade);
}
