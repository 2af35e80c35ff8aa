/*
 * Declares a form-encoded POST that takes an order's view id and returns its OrderStatusHistory
 * wrapped in BaseResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface OrderStatusListRequestBuilder {

    @FormUrlEncoded
    @POST("api/logistics/status/history")
    Observable<BaseResponse<OrderStatusHistory>> request(@Field("orderViewId") String orderViewId);
}
