/*
 * Replaces any error from the guide status request with a response of code 0, so the stream
 * reaches the mapping step instead of ending in onError.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.sankuai.meituan.retail.model.RetailGuideStatus;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

final class GuideStatusErrorFallback implements Func1<Throwable, BaseResponse<RetailGuideStatus>> {
    private final GuideStatusUseCase useCase;

    GuideStatusErrorFallback(GuideStatusUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public BaseResponse<RetailGuideStatus> call(Throwable throwable) {
        return fallbackResponse(throwable);
    }

    // A failed request is turned into a successful response without data.
    private BaseResponse<RetailGuideStatus> fallbackResponse(Throwable throwable) {
        BaseResponse<RetailGuideStatus> response = new BaseResponse<>();
        // The mapping step accepts code 0 and turns missing data into an empty RetailGuideStatus.
        response.code = 0;
        return response;
    }
}
