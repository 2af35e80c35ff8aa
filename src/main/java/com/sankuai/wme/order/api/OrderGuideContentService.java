/*
 * Declares a parameterless POST to the picAndText path, parsing the reply into a BaseResponse of
 * OrderGuideContentBean.
 */
package com.sankuai.wme.order.api;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface OrderGuideContentService {
    @POST("/api/poi/v5/get/picAndText")
    Observable<BaseResponse<OrderGuideContentBean>> getOrderGuideContent();
}
