/*
 * Declares two parameterless Retrofit-style POST calls returning RxJava Observables: one fetches
 * the open-check result as WmPoiAuditStatusVo, the other posts the open request.
 */
package com.sankuai.meituan.retail.home.task.openbusiness;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

/**
 * 审核信息接口
 */

public interface AuditInformationRequestBuilder {
    @POST("api/poi/v5/openCheckList")
    Observable<BaseResponse<WmPoiAuditStatusVo>> request();

    //跳转至美团闸口
    @POST("api/poi/v5/new/open")
    Observable<BaseResponse<JSONObject>> openGate();
}
