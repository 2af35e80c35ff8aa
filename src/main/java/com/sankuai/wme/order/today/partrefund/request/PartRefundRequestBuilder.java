/*
 * Declares the part-refund preview POST, which sends just the order view id and emits the refund
 * reasons and item list wrapped in PartRefundResponse.
 */
package com.sankuai.wme.order.today.partrefund.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * partrefund/preView 部分退请求接口 封装
 */
public interface PartRefundRequestBuilder {


    @FormUrlEncoded
    @POST("api/order/v5/partRefund/preView")
    Observable<PartRefundResponse> request(
            @Field("orderViewId") String orderIdView
    );
}
