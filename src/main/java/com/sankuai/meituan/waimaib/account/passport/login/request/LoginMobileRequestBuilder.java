/*
 * Declares the form-encoded mobile login POST. Each entry of the caller's map becomes a form
 * field, and the reply parses into LoginResponse.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;

import rx.Observable;

public interface LoginMobileRequestBuilder {

    @FormUrlEncoded
    @POST("api/poi/logon/mobile")
    Observable<LoginResponse> request(@FieldMap HashMap<String, String> params);
}
