/*
 * Retrofit service with one parameterless POST that asks whether a complaint may be filed,
 * yielding a BaseResponse wrapping CheckComplainResult.
 */
package com.sankuai.wme.imapi.request;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.imapi.model.CheckComplainResult;

import rx.Observable;

public interface ComplainBDRequest {
    /**
     * 检查是否可以申诉
     */
    @POST("api/complaint/check")
    Observable<BaseResponse<CheckComplainResult>> checkComplaint();

}
