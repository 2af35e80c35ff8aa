/*
 * Retrofit-style service with one parameterless POST that emits a GetReturnAddressResponse through
 * an RxJava Observable.
 */
package com.sankuai.meituan.retail.modules.setting.api.service;

import com.sankuai.meituan.retail.modules.setting.api.response.GetReturnAddressResponse;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetReturnAddressService {
    @POST("api/retail/poi/getReturnAddress")
    Observable<GetReturnAddressResponse> getReturnAddress();


}
