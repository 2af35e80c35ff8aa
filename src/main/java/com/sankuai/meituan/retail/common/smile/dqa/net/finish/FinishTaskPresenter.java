/*
 * Ends a test as a use case. createObservable sends the request's reportSummaryId to the
 * finishTask endpoint on the service from WMNetwork, and transform wraps the string payload of the
 * reply in a FinishTaskResponse.
 */
package com.sankuai.meituan.retail.common.smile.dqa.net.finish;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.smile.dqa.net.DQAService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class FinishTaskPresenter extends UseCaseWithResponse<FinishTaskRequest, FinishTaskResponse, String> {
    public FinishTaskPresenter(String useName) {
        super(useName);
    }

    @Override
    @Nullable
    public final FinishTaskResponse transform(@NonNull BaseResponse<String> response) {
        // The string is passed on as is, so a missing data field yields a null result.
        return new FinishTaskResponse(response.data);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<String>> createObservable(@NonNull FinishTaskRequest request) {
        return WMNetwork.getService(DQAService.class).finishTask(request.reportSummaryId);
    }
}
