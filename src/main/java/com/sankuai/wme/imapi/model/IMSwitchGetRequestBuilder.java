/*
 * Retrofit service for the merchant IM switch. One POST reads the switch state as an
 * IMSwitchResponse. Another posts the auto-reply setting as the form field "content" and gets a
 * plain string response.
 */
package com.sankuai.wme.imapi.model;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface IMSwitchGetRequestBuilder {
    /**
     * 获取商家im开关接口
     */
    @POST("api/instant/message/switch/get")
    Observable<IMSwitchResponse> request();

    /**
     *
     * @param enableCimAutoMessage 是否开启自动回复
     */
    @FormUrlEncoded
    @POST("api/instant/message/autosend/config")
    Observable<StringResponse> setAutoMsg(@Field("content") String enableCimAutoMessage);
}
