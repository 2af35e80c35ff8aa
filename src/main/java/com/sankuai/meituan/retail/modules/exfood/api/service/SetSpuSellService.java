/*
 * Declares a form-encoded POST that sets the sell status of products, sending their ids together
 * as one string field.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface SetSpuSellService {

    /**
     * Every id in spuIds gets the same sellStatus.
     */
    @POST("api/retail/sink/setSpuSellNew")
    @FormUrlEncoded
    Observable<SetSpuSellResponse> setSpuSell(@Field("spuIds") String spuIds, @Field("sellStatus") int sellStatus);

}
