/*
 * Declares one form-encoded POST that queries taking pressure for the orders named in a single
 * orderViewIds string field, returning an OrderPressureResponse inside BaseResponse.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface OrderPressureService {

    @FormUrlEncoded
    @POST("/api/retail/uni/delivery/queryTakingPressure")
    Observable<BaseResponse<OrderPressureResponse>> queryTakingPressure(@Field("orderViewIds") String orderViewIds);


}
