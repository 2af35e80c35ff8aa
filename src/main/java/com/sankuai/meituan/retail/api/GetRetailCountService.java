/*
 * Retrofit-style endpoint that posts to api/retail/getCount with no parameters and emits the
 * parsed response as an RxJava Observable.
 */
package com.sankuai.meituan.retail.api;

import com.sankuai.meituan.retail.response.GetRetailCountResponse;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetRetailCountService {

    @POST("api/retail/getCount")
    Observable<GetRetailCountResponse> getRetailCount();
}
