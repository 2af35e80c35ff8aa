package com.sankuai.meituan.retail.common.authorization.service;

import com.sankuai.meituan.retail.common.authorization.model.RetailAuthorizationInfo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Declares the call that posts an app id as the form field appId to the account permission path
 * and emits the access policy, wrapped in a BaseResponse, as an rx Observable; AccountAuthUseCase
 * obtains it through WMNetwork.
 */
public interface RetailAuthorizationService {

    /**
     * 接口功能
     * 获取当前账号的链接访问权限策略
     *
     * @param appId 请求应用id
     * @return 权限策略
     */
    @FormUrlEncoded
    @POST(RetailAuthorizationPaths.accountAuthPath)
    Observable<BaseResponse<RetailAuthorizationInfo>> queryAccountAuthStrategy(@Field("appId") int appId);

}
