/*
 * Supports choosing products to send in chat: one call pages through all products, and the other
 * asks whether commodity messages are supported for a user id.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.usecase.IMSupportFoodMessage;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 推荐商品到IM接口
 * api/retail/getAllSpu
 */

public interface IMFoodSelectService {


    /**
     * The leading slash makes Retrofit resolve this path from the host root, while the other call
     * here resolves relative to the base URL. The two resolve the same way only when the base URL
     * has no path.
     */
    @FormUrlEncoded
    @POST("/api/retail/getAllSpu")
    Observable<GetSpuInTagResponse> getAllProducts(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/instant/message/send/commodity/support")
    Observable<BaseResponse<IMSupportFoodMessage>> isSupportFoodTypeMessage(@Field("userId")long userId);
}
