/*
 * Declares one parameterless POST call that returns an RxJava Observable of PoiShippingTimeData
 * wrapped in BaseResponse.
 */
package com.sankuai.wme.me.restaurant.poistatus.request;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface PoiShippingTimeService {
    @POST("/api/poi/v5/r/shippingTime/special/message")
    Observable<BaseResponse<PoiShippingTimeData>> getShoppingTime();
}
