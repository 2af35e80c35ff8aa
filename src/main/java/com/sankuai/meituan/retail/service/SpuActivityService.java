/*
 * Fetches activity information for one product spu id through a form POST, returning
 * SpuActivityInfoValue inside a BaseResponse.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface SpuActivityService {
    /**
     * spuId is a primitive long, so it is always sent.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/spuActivityInfo")
    Observable<BaseResponse<SpuActivityInfoValue>> getSpuActivityInfo(@Field("spuId") long spuId);
}
