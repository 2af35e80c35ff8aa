/*
 * Declares four parameterless POST endpoints for IM rights data. Each returns an rx Observable
 * that emits the server's BaseResponse wrapping the matching bean. The nested beans of
 * RightRuleData are what this package's adapters render.
 */
package com.sankuai.wme.im.right.api;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.right.bean.IMReplyRateResponse;
import com.sankuai.wme.im.right.bean.IMReplyRuleBean;
import com.sankuai.wme.im.right.bean.IMRightDetailResponse;
import com.sankuai.wme.im.right.bean.RightRuleData;

import rx.Observable;

public interface IMRightAPI {
    @POST("api/im/rights/equity_card")
    Observable<BaseResponse<IMReplyRateResponse>> fetchIMReplyRateList();

    @POST("api/im/rights/reply_rate/rules")
    Observable<BaseResponse<IMReplyRuleBean>> fetchIMReplyRule();

    @POST("api/im/rights/detail")
    Observable<BaseResponse<IMRightDetailResponse>> fetchIMRightDetail();

    @POST("/api/im/rights/rules")
    Observable<BaseResponse<RightRuleData>> fetchIMRightRules();

}
