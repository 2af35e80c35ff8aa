/*
 * Retrofit-style interface for two POST endpoints: one to close the benefit entrance, returning a
 * Boolean, and one to fetch the privilege guide as PrivilegeInfo.
 */
package com.sankuai.meituan.retail.commonbusiness;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface CommonBusinessService {
    @POST("api/retail/task/benefit/entrance/set")
    Observable<BaseResponse<Boolean>> closeInWorkbench();

    @POST("api/retail/task/benefit/guide")
    Observable<BaseResponse<PrivilegeInfo>> getPrivilegeConfig();
}
