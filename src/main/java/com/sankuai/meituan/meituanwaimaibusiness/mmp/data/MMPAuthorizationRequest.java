/*
 * Declares a form-encoded POST to "ad/v4/marketplace/app/use" that sends the given map as form
 * fields and emits a BaseResponse-wrapped MMPAuthorizationResponse through an Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.data;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public interface MMPAuthorizationRequest {

    @FormUrlEncoded
    @POST("ad/v4/marketplace/app/use")
    Observable<BaseResponse<MMPAuthorizationResponse>> checkAuthorization(@FieldMap Map<String,String> params);
}
