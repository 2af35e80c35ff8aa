/*
 * Declares a form-encoded POST call that sends an order view id and returns, as an Rx Observable,
 * a BaseResponse wrapping that order's RetailPreMaker.
 */
package com.sankuai.meituan.retail.order.modules.order.flower.server;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.retail.RetailPreMaker;

import rx.Observable;

//按订单获取鲜花相关隐私信息
public interface PreMakerPrivacyService {

    /**
     * The id is sent as the form field orderViewId, which is why the method is marked
     * FormUrlEncoded.
     */
    @POST("api/retail/order/preMakerPrivacy/get")
    @FormUrlEncoded
    Observable<BaseResponse<RetailPreMaker>> get(@Field("orderViewId") long orderViewId);
    
}
