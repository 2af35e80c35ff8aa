/*
 * Declares a POST to api/retail/poi/poiInfo that emits the store profile wrapped in BaseResponse
 * as an rx Observable.
 */
package com.sankuai.meituan.retail.common.poi;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface RetailPoiService {

    @POST("api/retail/poi/poiInfo")
    Observable<BaseResponse<RetailPoiInfo>> getPoiInfo();
}
