/*
 * Declares a parameterless POST that returns the order setting items inside a BaseResponse,
 * exposed as an Rx Observable.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept.service;

import com.sankuai.meituan.retail.order.modules.order.autoaccept.bean.OrderSettingItem;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface OrderLimitService {
    @POST("/api/retail/order/setting")
    Observable<BaseResponse<List<OrderSettingItem>>> getOrderLimitInfo();
}
