/*
 * Retrofit service that posts form-encoded parameters to the message-condition endpoint and emits
 * the parsed IMConditionResponse through an Rx Observable.
 */
package com.sankuai.wme.imapi.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;

import rx.Observable;

/**
 * 1、获取当前Poi是否可以获取消息（获取消息包含两类：在线客服消息与门店顾客消息）;
 * 2、获取当前Poi是否营业中;
 * 3、获取当前Poi是否已申请呼叫中心功能;
 */
public interface IMConditionRequestBuilder {

    /**
     * Each map entry is sent as one form field.
     */
    @FormUrlEncoded
    @POST("api/instant/message/condition")
    Observable<IMConditionResponse> request(@FieldMap HashMap<String, String> params);
}
