/*
 * Declares a form-encoded POST to api/order/v5/cancelOrder whose fields carry the order view id,
 * the reason as cancelCode, a remark, and the reason type and data; the call returns an Rx
 * Observable of the parsed BaseResponse.
 */
package com.sankuai.wme.order.today.partrefund.reject;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public interface CancelOrderRequest {

    @FormUrlEncoded
    @POST("api/order/v5/cancelOrder")
    Observable<BaseResponse<JSONObject>> request(@Field("orderViewId") String orderViewId,
                                                 @Field("cancelCode") String cancelCode,
                                                 @Field("remark") String remark,
                                                 @Field("reasonType") String reasonType,
                                                 @Field("reasonData") String reasonData);
}
