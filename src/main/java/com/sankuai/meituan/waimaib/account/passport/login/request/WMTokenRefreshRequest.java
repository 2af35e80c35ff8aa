/*
 * Declares the form-encoded token refresh POST. Each map entry becomes a form field, and the
 * reply's BaseResponse is typed with Void, so its data can only be null.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.HashMap;

import rx.Observable;

/**
 * <li>描述信息：WM Token 刷新网络请求类</li>
 */
public interface WMTokenRefreshRequest {
    @FormUrlEncoded
    @POST("/gw/api/acct/token/refresh")
    Observable<BaseResponse<Void>> request(@FieldMap HashMap<String, String> params);
}
