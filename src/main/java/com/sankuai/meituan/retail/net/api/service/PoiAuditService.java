/*
 * Declares two parameterless POSTs: getAuditStatus reads api/product/online/status as a
 * WmAuditStatus, and submitAudit calls api/product/submit/audit and returns a SubmitAuditResultVo,
 * each wrapped in BaseResponse.
 */
package com.sankuai.meituan.retail.net.api.service;

import com.sankuai.meituan.retail.model.SubmitAuditResultVo;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface PoiAuditService {
    @POST("api/product/online/status")
    Observable<BaseResponse<WmAuditStatus>> getAuditStatus();

    @POST("api/product/submit/audit")
    Observable<BaseResponse<SubmitAuditResultVo>> submitAudit();
}
