/*
 * Declares the form-encoded POST that submits an SMS code to verify the device; the code travels
 * as the smsVerifyCode field and the reply is an untyped BaseResponse.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface VerifyDeviceBuilder {

    @FormUrlEncoded
    @POST("api/account/setting/device/verify")
    Observable<BaseResponse> request(@Field("smsVerifyCode") String smsVerifyCode);
}
