/*
 * Triggers a red-envelope activity for a poiId and returns the resulting info. createObservable
 * calls IMService.doActivity with ActivityParams.poiId. transform wraps the reply's
 * IMPoiRedEnvelopeInfo in a RedEnvelopeResult for the presenter. The type parameters of
 * UseCaseWithResponse bind these three types together. Each method first checks PatchProxy for a
 * redirect, and wrapResponse and requestActivity repeat transform and createObservable with the
 * same key strings.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.IMPoiRedEnvelopeInfo;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class RedEnvelopeActivityUseCase extends UseCaseWithResponse<RedEnvelopeActivityUseCase.ActivityParams, RedEnvelopeActivityUseCase.RedEnvelopeResult, IMPoiRedEnvelopeInfo> {
    /**
     * PatchProxy consults this redirect slot for every method of the outer class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2806656007324546790L);
    }

    @Override
    @Nullable
    public final RedEnvelopeResult transform(@NonNull BaseResponse<IMPoiRedEnvelopeInfo> baseResponse) {
        Object[] args = {baseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5e0db5c1089b84871db6ab8f9e95e087", 4611686018427387904L)) {
            return (RedEnvelopeResult) PatchProxy.accessDispatch(args, this, redirect, false, "5e0db5c1089b84871db6ab8f9e95e087");
        }
        // data may be null; the result then carries a null info.
        return new RedEnvelopeResult(baseResponse.data);
    }

    @Override
    @Nullable
    public final Observable<BaseResponse<IMPoiRedEnvelopeInfo>> createObservable(@Nullable ActivityParams params) {
        // Precondition: params must be non-null, because poiId is read from it directly.
        Object[] args = {params};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The Observable is returned as built by the service; this method does not subscribe to
        // it.
        return PatchProxy.isSupport(args, this, redirect, false, "90a72672dec208cd8d2ae5c603a36cfc", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "90a72672dec208cd8d2ae5c603a36cfc") : WMNetwork.getService(IMService.class).doActivity(params.poiId);
    }

    public static final class RedEnvelopeResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Public and mutable. It is null when the reply had no data.
         */
        public IMPoiRedEnvelopeInfo info;

        public RedEnvelopeResult(IMPoiRedEnvelopeInfo info) {
            Object[] args = {info};
            ChangeQuickRedirect redirect = RedEnvelopeResult.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "218b6d4448505f9e7a26ad916ef69d29", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "218b6d4448505f9e7a26ad916ef69d29");
                return;
            }
            this.info = info;
        }
    }

    public static final class ActivityParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Fixed at construction. This constructor has no redirect check, so the field is always
         * set.
         */
        public final long poiId;

        public ActivityParams(long poiId) {
            this.poiId = poiId;
        }
    }

    public RedEnvelopeActivityUseCase(String tag) {
        // super(tag) runs before the redirect check.
        super(tag);
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "096b1707baa034154679af28408718da", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "096b1707baa034154679af28408718da");
        }
    }

    @Nullable
    private RedEnvelopeResult wrapResponse(@NonNull BaseResponse<IMPoiRedEnvelopeInfo> baseResponse) {
        Object[] args = {baseResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5e0db5c1089b84871db6ab8f9e95e087", 4611686018427387904L)) {
            return (RedEnvelopeResult) PatchProxy.accessDispatch(args, this, redirect, false, "5e0db5c1089b84871db6ab8f9e95e087");
        }
        // Builds the same RedEnvelopeResult as transform and uses the same key string.
        return new RedEnvelopeResult(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<IMPoiRedEnvelopeInfo>> requestActivity(@Nullable ActivityParams activityParams) {
        Object[] args = {activityParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "90a72672dec208cd8d2ae5c603a36cfc", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "90a72672dec208cd8d2ae5c603a36cfc");
        }
        // activityParams must be non-null here as well, because poiId is read from it without a
        // check.
        return WMNetwork.getService(IMService.class).doActivity(activityParams.poiId);
    }
}
