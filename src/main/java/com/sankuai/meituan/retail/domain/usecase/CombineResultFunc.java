/*
 * Zip function that pairs the guide status and audit statistics emitted by the two requests into
 * one GuideStatusResult, the value handed on to the subscriber.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.sankuai.meituan.retail.model.PoiAuditStatistics;
import com.sankuai.meituan.retail.model.RetailGuideStatus;

import rx.functions.Func2;

final class CombineResultFunc implements Func2<RetailGuideStatus, PoiAuditStatistics, GuideStatusUseCase.GuideStatusResult> {
    private final GuideStatusUseCase useCase;

    CombineResultFunc(GuideStatusUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public GuideStatusUseCase.GuideStatusResult call(RetailGuideStatus guideStatus, PoiAuditStatistics auditStatistics) {
        return combine(guideStatus, auditStatistics);
    }

    private GuideStatusUseCase.GuideStatusResult combine(RetailGuideStatus guideStatus, PoiAuditStatistics auditStatistics) {
        // Both arguments pass through unchanged; the mapping steps upstream have already replaced
        // missing data with empty objects.
        return new GuideStatusUseCase.GuideStatusResult(guideStatus, auditStatistics);
    }
}
