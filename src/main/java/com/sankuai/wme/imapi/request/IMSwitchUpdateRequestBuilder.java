/*
 * Retrofit service that posts the shop's new online-message switch value as the single form field
 * poiImSwitch and emits the server's IMSwitchResponse.
 */
package com.sankuai.wme.imapi.request;

import com.sankuai.wme.im.model.IMSwitchResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * 设置当前Poi接收在线客服消息选项.
 */
public interface IMSwitchUpdateRequestBuilder {

    @FormUrlEncoded
    @POST("api/instant/message/switch/update")
    Observable<IMSwitchResponse> request(@Field("poiImSwitch") String poiImSwitch);
}
