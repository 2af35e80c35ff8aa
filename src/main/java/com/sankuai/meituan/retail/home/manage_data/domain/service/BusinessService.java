/*
 * Declares one POST call with no body parameters that emits the business badge wrapped in a
 * BaseResponse as an Rx Observable.
 */
package com.sankuai.meituan.retail.home.manage_data.domain.service;

import com.sankuai.meituan.retail.home.manage_data.domain.bean.BusinessBadge;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface BusinessService {
    @POST("api/retail/activity/news")
    Observable<BaseResponse<BusinessBadge>> getBusinessBadge();

}
