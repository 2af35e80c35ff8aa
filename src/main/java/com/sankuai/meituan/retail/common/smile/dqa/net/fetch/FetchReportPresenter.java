/*
 * Fetches a group test report as a use case. createObservable turns a FetchReportRequest into the
 * fetchReport call on the service obtained from WMNetwork, and transform wraps the returned JSON
 * payload in a FetchReportResponse.
 */
package com.sankuai.meituan.retail.common.smile.dqa.net.fetch;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.smile.dqa.net.DQAService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public final class FetchReportPresenter extends UseCaseWithResponse<FetchReportRequest, FetchReportResponse, JSONObject> {
    public FetchReportPresenter(String useName) {
        super(useName);
    }

    @Override
    @Nullable
    public final FetchReportResponse transform(@NonNull BaseResponse<JSONObject> response) {
        // The payload is passed on unchecked, so a null data field gives a response whose
        // reportData is null.
        return new FetchReportResponse(response.data);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<JSONObject>> createObservable(@NonNull FetchReportRequest request) {
        return WMNetwork.getService(DQAService.class).fetchReport(request.groupId, request.testJobId, request.reportSummaryId);
    }
}
