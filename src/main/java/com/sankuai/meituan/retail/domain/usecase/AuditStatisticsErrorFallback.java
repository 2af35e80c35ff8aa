/*
 * Replaces any error from the audit statistics request with a response of code 0, so the stream
 * goes on to mapping instead of ending in onError.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.sankuai.meituan.retail.model.PoiAuditStatistics;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

final class AuditStatisticsErrorFallback implements Func1<Throwable, BaseResponse<PoiAuditStatistics>> {
    private final GuideStatusUseCase useCase;

    AuditStatisticsErrorFallback(GuideStatusUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public BaseResponse<PoiAuditStatistics> call(Throwable throwable) {
        return fallbackResponse(throwable);
    }

    // A failed request is turned into a successful response without data.
    private BaseResponse<PoiAuditStatistics> fallbackResponse(Throwable throwable) {
        BaseResponse<PoiAuditStatistics> response = new BaseResponse<>();
        // The mapping step accepts 0 as success and turns missing data into an empty
        // PoiAuditStatistics.
        response.code = 0;
        return response;
    }
}
