/*
 * Retrofit declaration that posts form fields to the pre-order list endpoint and emits the wrapped
 * list response as an rx Observable.
 */
package com.sankuai.wme.order.find.pre;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;

import rx.Observable;

//预约单列表请求
public interface GetPreOrderListService {
    /**
     * Each map entry is sent as one form field.
     */
    @POST("api/order/v5/pre/orders")
    @FormUrlEncoded
    Observable<BaseResponse<PreOrderListFragment.PreOrderListResponse>> request(@FieldMap HashMap<String, String> map);
}
