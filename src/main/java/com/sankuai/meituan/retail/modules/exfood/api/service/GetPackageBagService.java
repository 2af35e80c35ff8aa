/*
 * Describes a POST with no parameters, and so no form body, that fetches a PackageBag wrapped in
 * GetPackageBagResponse.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetPackageBagResponse;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetPackageBagService {

    @POST("api/retail/package/get")
    Observable<GetPackageBagResponse> getPackageBag();
}
