/*
 * Declares the body-less POST that kicks the epass session. The annotation reuses the public
 * KICK_PATH constant, and the reply is an untyped BaseResponse.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * <li>描述信息：登出接口</li>
 */
public interface ELogoutRequestBuilder {

    String KICK_PATH = "api/poi/logon/epass/kick";

    @POST(KICK_PATH)
    Observable<BaseResponse> request();
}
