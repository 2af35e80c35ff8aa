package com.sankuai.wme.im.request;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.model.CheckComplainResult;

import rx.Observable;

/**
 * Whether the shop may complain about its BD, for the BD chat page.
 */
public interface ComplainBDRequest {

    @POST("api/complaint/check")
    Observable<BaseResponse<CheckComplainResult>> checkComplaint();
}
