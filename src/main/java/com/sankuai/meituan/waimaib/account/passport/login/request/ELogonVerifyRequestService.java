/*
 * Declares the two body-less POSTs made to check a logon: one returns ELogonVerifyResponse and the
 * BD check returns ELogonVerifyBDResponse.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * <li>描述信息：登录后校验接口</li>
 */
public interface ELogonVerifyRequestService {

    @POST("api/poi/logon/verify")
    Observable<ELogonVerifyResponse> request();

    @POST("/gw/api/poi/logon/epass/bdCheck")
    Observable<ELogonVerifyBDResponse> requestBDCheck();

}
