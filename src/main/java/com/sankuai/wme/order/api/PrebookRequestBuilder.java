/*
 * Fetches the store's PoiPrebook settings with a parameterless POST to api/poi/prebook.
 */
package com.sankuai.wme.order.api;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface PrebookRequestBuilder {
    @POST("api/poi/prebook")
    Observable<BaseResponse<PoiPrebook>> request();

}
