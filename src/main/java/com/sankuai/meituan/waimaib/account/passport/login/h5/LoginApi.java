/*
 * Retrofit service with a form-encoded POST that exchanges an epassport bsid and api token for
 * login info, returned as an rx Observable of the network layer's BaseResponse.
 */
package com.sankuai.meituan.waimaib.account.passport.login.h5;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface LoginApi {
    /**
     * EPassport auth
     * @param bsid epassport bsid
     * @param eapitoken epassport api token
     * @return LoginInfo
     */
    @FormUrlEncoded
    @POST("api/poi/logon/epass/v2")
    Observable<BaseResponse<LoginInfo>> loginByBsid(@Field("bsid") String bsid, @Field("eapitoken") String eapitoken);
}
