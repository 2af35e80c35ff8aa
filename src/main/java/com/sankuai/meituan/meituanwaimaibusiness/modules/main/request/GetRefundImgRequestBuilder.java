/*
 * Declares two POST calls. request() sends no body and returns a list of RefundImg entries.
 * requestDetail() sends one message id as the form field id and returns a StringResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface GetRefundImgRequestBuilder {


    @POST("gw/api/push/image/list")
    Observable<RefundImgResponse> request();

    @FormUrlEncoded
    @POST("mobile/message/detail")
    Observable<StringResponse> requestDetail(@Field("id") long msgId);
}
