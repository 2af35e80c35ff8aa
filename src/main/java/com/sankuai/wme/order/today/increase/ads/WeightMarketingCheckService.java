/*
 * Declares a bodiless POST to api/poi/v5/weight/marketing/check that emits a
 * WeightMarketingCheckResponse through an Rx Observable.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * 重量营销检测接口
 */

public interface WeightMarketingCheckService {

    @POST("api/poi/v5/weight/marketing/check")
    Observable<WeightMarketingCheckResponse> getWeightMarketingCheck();
}
