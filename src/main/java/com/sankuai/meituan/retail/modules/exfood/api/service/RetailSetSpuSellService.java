/*
 * Describes a form-encoded POST on the sink path that sets the sell status of SPUs and is answered
 * with a SetSpuSellResponse.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface RetailSetSpuSellService {

    /**
     * spuIds is one String, so the caller must combine several ids into it; source and sellStatus
     * are sent as plain ints.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/setSpuSellNew")
    Observable<SetSpuSellResponse> setSpuSell(@Field("spuIds") String spuIds,
                                      @Field("source") int source,
                                              @Field("sellStatus") int sellStatus);
}
