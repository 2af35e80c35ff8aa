/*
 * Declares two POST calls returned as RxJava Observables: one sends no body and parses the push
 * image list into RetailRefundImgResponse, the other form-encodes a message id and yields the
 * message detail as a StringResponse.
 */
package com.sankuai.meituan.retail.order.modules.order.push.service;

import com.sankuai.meituan.retail.order.modules.order.push.model.RetailRefundImgResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface RetailGetRefundImgRequestBuilder {

    @POST("gw/api/push/image/list")
    Observable<RetailRefundImgResponse> request();

    @POST("mobile/message/detail")
    @FormUrlEncoded
    Observable<StringResponse> requestDetail(@Field("id") long id);
}
