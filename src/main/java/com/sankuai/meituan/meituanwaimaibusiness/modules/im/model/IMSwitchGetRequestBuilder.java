/*
 * Declares a POST call to the instant-message switch endpoint, delivered as an RxJava Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.model;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface IMSwitchGetRequestBuilder {
    @POST("api/instant/message/switch/get")
    Observable<IMSwitchResponse> request();
}
