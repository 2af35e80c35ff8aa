/*
 * Covers store-opening calls: starting the open flow, reading the open checklist, requesting a
 * visit and reading a gray result. None takes arguments, so the POST calls carry no form fields,
 * and the gray-result call uses GET.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.bean.GrayResult;
import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

/**
 * 一键开店Service
 *
 */

public interface OpenGateService {

    /**
     * The result is an org.json JSONObject inside BaseResponse, so callers read its fields by key
     * instead of from a model class.
     */
    @POST("api/poi/v5/new/open")
    Observable<BaseResponse<JSONObject>> openGate();

    @POST("api/retail/sink/openCheckList")
    Observable<BaseResponse<SGPoiAuditStatusVo>> openCheckList();

    @POST("api/poi/v5/urgeVisit")
    Observable<BaseResponse<String> > getUrgeVisit();//上门

    /**
     * 获取开店选品灰度结果
     */
    @GET("shangou/normal/v1/shop/process/openStoreChoose")
    Observable<BaseResponse<GrayResult>> getOpenGrayResult();
}
