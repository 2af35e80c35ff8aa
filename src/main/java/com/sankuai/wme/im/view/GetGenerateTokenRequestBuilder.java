/*
 * Retrofit service with one POST call to the token endpoint, returning an RxJava Observable of
 * StringResponse.
 */
package com.sankuai.wme.im.view;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface GetGenerateTokenRequestBuilder {
    @POST("api/poi/v5/getGenerateToken")
    Observable<StringResponse> getGenerateToken();
}
