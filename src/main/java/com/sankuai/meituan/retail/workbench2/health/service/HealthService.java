/*
 * Declares the three HTTP endpoints that the health use cases obtain through WMNetwork.getService.
 * One is a GET with no parameters for popup info. The other two are form-encoded POSTs keyed by an
 * integer begin and end time. Each returns an rx Observable of a BaseResponse whose data field the
 * use cases unwrap.
 */
package com.sankuai.meituan.retail.workbench2.health.service;

import com.sankuai.meituan.retail.workbench2.health.model.HealthOrderAmount;
import com.sankuai.meituan.retail.workbench2.health.model.HealthTransOrderResponse;
import com.sankuai.meituan.retail.workbench2.health.usecase.HealthPopupInfoUseCase;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface HealthService {
    /**
     * Unlike the two POSTs, this is a full URL rather than a path beneath the client's base
     * address.
     */
    @GET("https://pharmacy.example/api/health/center/popupInfo")
    Observable<BaseResponse<HealthPopupInfoUseCase.ResponseValue>> fetchHealthPopupInfo();

    /**
     * Sends the time range plus the cursor string from TransOrderUseCase.TransOrderRequest as form
     * fields.
     */
    @POST("/health/api/retail/order/trans/r/query")
    @FormUrlEncoded
    Observable<BaseResponse<HealthTransOrderResponse>> getHealthTransOrders(@Field("beginTime") int beginTime, @Field("endTime") int endTime, @Field("cursor") String cursor);

    /**
     * Takes the same time range as the order query but no cursor. OrderAmountUseCase reads only
     * orderCount from the returned data.
     */
    @POST("/health/api/retail/order/trans/statistics")
    @FormUrlEncoded
    Observable<BaseResponse<HealthOrderAmount>> getOrderDesc(@Field("beginTime") int beginTime, @Field("endTime") int endTime);
}
