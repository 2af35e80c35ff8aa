/*
 * Retrofit-style service declaring a POST to api/poi/prebook whose wrapped KeepPoiPrebook body
 * arrives through an Rx Observable.
 */
package com.sankuai.wme.utils.battery.bgpolling;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface KeepPrebookRequestBuilder {

    @POST("api/poi/prebook")
    Observable<BaseResponse<KeepPoiPrebook>> request();
}
