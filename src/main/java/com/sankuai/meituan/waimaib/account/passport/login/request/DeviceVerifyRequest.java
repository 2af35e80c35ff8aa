/*
 * Declares the form-encoded POST that switches device verification on or off: the isOpen field
 * carries the caller's string, and the reply arrives as an observable StringResponse.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface DeviceVerifyRequest {

    @FormUrlEncoded
    @POST("api/account/setting/device/verify/open")
    Observable<StringResponse> request(@Field("isOpen") String isOpen);
}
