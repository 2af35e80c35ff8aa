/*
 * Runs the guide status and audit statistics requests for a set of poi ids in parallel and
 * delivers them together as one GuideStatusResult. Each request has its errors turned into code-0
 * responses and its data mapped to a non-null object, so a failed request shows up as an empty
 * default object rather than an error. Observable.zip waits for one value from each side, and
 * CombinedSubscriber passes the pair to the callback on the main thread.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.api.ProductListService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.model.PoiAuditStatistics;
import com.sankuai.meituan.retail.model.RetailGuideStatus;
import com.sankuai.meituan.retail.service.AuditService;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class GuideStatusUseCase extends BasePresenter3<GuideStatusUseCase.StatusRequest,
        GuideStatusUseCase.GuideStatusResult> {

    static {
        Paladin.record(6427289657957908576L);
    }

    /**
     * Carries the poi ids that are passed unchanged to the guide status request; the audit
     * statistics request takes no arguments.
     */
    public static final class StatusRequest implements Request2 {
        public List<Integer> poiIds;

        private StatusRequest(List<Integer> poiIds) {
            this.poiIds = poiIds;
        }
    }

    public static final class GuideStatusResult implements Response2 {
        /**
         * 新手引导
         */
        public RetailGuideStatus guideStatus;
        /**
         * 审核信息
         */
        public PoiAuditStatistics auditStatistics;

        public GuideStatusResult(RetailGuideStatus guideStatus, PoiAuditStatistics auditStatistics) {
            this.guideStatus = guideStatus;
            this.auditStatistics = auditStatistics;
        }
    }

    @Override
    public void onRequest(@Nullable StatusRequest request) {
        executeStatus(request);
    }

    private void executeStatus(@Nullable StatusRequest request) {
        // A null request starts nothing, and the callback is never called.
        if (request == null) {
            return;
        }

        Observable<RetailGuideStatus> guideStatusObservable = WMNetwork.a(ProductListService.class).getStatus(request.poiIds)
                .onErrorReturn(new GuideStatusErrorFallback(this))
                .flatMap(new GuideStatusMapFunc(this))
                .subscribeOn(Schedulers.io());

        Observable<PoiAuditStatistics> auditStatisticsObservable = WMNetwork.a(AuditService.class).getPoiAuditStatistics()
                .onErrorReturn(new AuditStatisticsErrorFallback(this))
                .flatMap(new AuditStatisticsMapFunc(this))
                .subscribeOn(Schedulers.io());

        // Zip emits only once both requests have produced a value, and results are switched to the
        // main thread before the subscriber touches the callback.
        Observable.zip(guideStatusObservable, auditStatisticsObservable, new CombineResultFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CombinedSubscriber(this));
    }
}
