/*
 * Retrofit service that issues a POST with no parameters for the chat conversion-rate data and
 * emits it as an Observable.
 */
package com.sankuai.wme.imapi.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * 获取聊天转化率信息接口
 */
public interface IMGetReversionRageForSevenRequestBuilder {

    @POST("api/poi/getReversionRateForSeven")
    public Observable<IMGetReversionRageForSevenResponse> getReversionRageForSeven();
}
