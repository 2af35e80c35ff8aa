/*
 * Declares the form-encoded POST that sets up epass login. Each entry of the caller's map becomes
 * a form field, and the reply parses into ELoginResponse.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;

import rx.Observable;

public interface ELoginRequestBuilder {

    @FormUrlEncoded
    @POST("api/poi/logon/epass/set")
    Observable<ELoginResponse> request(@FieldMap HashMap<String, String> params);
}
