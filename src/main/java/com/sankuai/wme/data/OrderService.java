/*
 * Declares annotated POST endpoints whose calls return an rx Observable emitting the server's
 * BaseResponse, wrapping either the order settings or a list of recommendation messages.
 */
package com.sankuai.wme.data;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface OrderService {

    String orderSettingPath = "/api/order/v5/r/orderSetting/info";

    String pageInfoPath = "/api/order/v5/r/page/info";

    String recommendMessagePath = "/api/index/recommendation/message";

    @POST(orderSettingPath)
    Observable<BaseResponse<OrderSettingInfo>> getOrderSetting();

    @POST(recommendMessagePath)
    Observable<BaseResponse<List<RecommendMessage>>> getRecommendMessages();
}
