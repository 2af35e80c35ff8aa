/*
 * Declares the account-and-password login POST. userName, password and picVerifyCode go out as
 * separate form fields, and the reply parses into LoginResponse, which carries LoginInfo.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

/**
 * <li>描述信息：账号密码登录接口服务</li>
 */
public interface LoginAccountRequestService {

    @FormUrlEncoded
    @POST("api/poi/logon/acctdevice")
    Observable<LoginResponse> request(@Field("userName") String userName,
                                      @Field("password") String password,
                                      @Field("picVerifyCode") String picVerifyCode);

}
