/*
 * Describes a POST with no fields that fetches the weight unit list as a GetWeightUnitListResponse
 * holding strings.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetWeightUnitListResponse;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetWeightUnitListService {

    @POST("api/retail/getWeightUnitList")
    Observable<GetWeightUnitListResponse> getWeightUnitList();
}
