/*
 * Maps an audit statistics response to a one-item Observable holding its data when the code is 0,
 * else an empty PoiAuditStatistics, so the zip always gets a non-null value from this side.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.sankuai.meituan.retail.model.PoiAuditStatistics;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;
import rx.functions.Func1;

final class AuditStatisticsMapFunc implements Func1<BaseResponse<PoiAuditStatistics>, Observable<PoiAuditStatistics>> {
    private final GuideStatusUseCase useCase;

    AuditStatisticsMapFunc(GuideStatusUseCase useCase) {
        this.useCase = useCase;
    }


    @Override
    public Observable<PoiAuditStatistics> call(BaseResponse<PoiAuditStatistics> response) {
        return toAuditStatistics(response);
    }

    private Observable<PoiAuditStatistics> toAuditStatistics(BaseResponse<PoiAuditStatistics> response) {
        PoiAuditStatistics auditStatistics = null;
        if (response != null && response.code == 0) {
            auditStatistics = response.data;
        }
        // A null response, a non-zero code and code 0 without data all end here with a new default
        // object.
        return Observable.just(auditStatistics == null ? new PoiAuditStatistics() : auditStatistics);
    }
}
