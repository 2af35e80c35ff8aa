/*
 * Maps a guide status response to a one-item Observable holding its data when the code is 0, else
 * a new RetailGuideStatus, so the zip always gets a value from this side.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.sankuai.meituan.retail.model.RetailGuideStatus;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;
import rx.functions.Func1;

final class GuideStatusMapFunc implements Func1<BaseResponse<RetailGuideStatus>, Observable<RetailGuideStatus>> {
    private final GuideStatusUseCase useCase;

    GuideStatusMapFunc(GuideStatusUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Observable<RetailGuideStatus> call(BaseResponse<RetailGuideStatus> response) {
        return toGuideStatus(response);
    }

    private Observable<RetailGuideStatus> toGuideStatus(BaseResponse<RetailGuideStatus> response) {
        RetailGuideStatus guideStatus = null;
        if (response != null && response.code == 0) {
            guideStatus = response.data;
        }
        // A null response, a non-zero code, or code 0 without data all fall back to the default
        // object.
        return Observable.just(guideStatus == null ? new RetailGuideStatus() : guideStatus);
    }
}
