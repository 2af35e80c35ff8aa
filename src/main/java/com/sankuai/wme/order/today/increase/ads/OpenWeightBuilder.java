/*
 * Declares a bodiless POST to mobile/poi/weight/open whose reply arrives as an Rx Observable of
 * BaseResponse<WeightOpen>.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface OpenWeightBuilder {

    @POST("mobile/poi/weight/open")
    Observable<BaseResponse<WeightOpen>> request();
}
