/*
 * Declares one form-encoded POST that sends every map entry as a form field and emits the
 * settlement money result, wrapped as BaseResponse<OrderChargeBusiness>, through an RxJava
 * Observable.
 */
package com.sankuai.meituan.retail.order.modules.order.push.service;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.OrderChargeBusiness;

import java.util.HashMap;

import rx.Observable;

public interface RetailSettlementMoneyService {
    @POST("api/order/v5/settlement/money")
    @FormUrlEncoded
    Observable<BaseResponse<OrderChargeBusiness>> request(@FieldMap HashMap<String, String> queryMap);
}
