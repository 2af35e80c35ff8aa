/*
 * Retrofit API that fetches an order's logistics range as an Rx Observable, posting the order view
 * id and order time as form fields.
 */
package com.sankuai.wme.order.today.logistic;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.wme.order.today.map.ordermap.LogisticsRangeResponse;

import rx.Observable;

public interface OrderLogisticsInfoApi {

    String ORDER_VIEW_ID = "orderViewId";

    String ORDER_TIME = "orderTime";

    /**
     * Both values are sent as form-encoded fields named by the constants above.
     */
    @FormUrlEncoded
    @POST("api/logistics/range")
    Observable<LogisticsRangeResponse> getLogisticsRange(@Field(ORDER_VIEW_ID) long orderViewId,
                                                         @Field(ORDER_TIME) long orderTime);
}
