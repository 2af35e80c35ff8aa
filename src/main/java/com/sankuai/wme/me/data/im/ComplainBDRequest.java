/*
 * Retrofit-style interface with one call: a POST to api/complaint/check that sends no parameters.
 * The reply is a BaseResponse-wrapped CheckComplainResult emitted on an rx Observable.
 */
package com.sankuai.wme.me.data.im;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.imapi.model.CheckComplainResult;

import rx.Observable;

public interface ComplainBDRequest {
    @POST("api/complaint/check")
    Observable<BaseResponse<CheckComplainResult>> checkComplaint();
}
