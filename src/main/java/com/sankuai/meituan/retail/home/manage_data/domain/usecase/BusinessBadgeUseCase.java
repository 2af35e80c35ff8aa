/*
 * Fetches the business badge from the network and turns the response into a presenter result. As a
 * UseCaseWithResponse it supplies two hooks: createObservable builds the request through WMNetwork
 * from BusinessService, and transform unwraps the BaseResponse data into a BadgeResult that
 * implements BasePresenter3.Response2. The request type is EmptyRequest, so no input reaches the
 * call. Each hook first lets PatchProxy redirect it and runs its own body only when no redirect
 * reports support.
 */
package com.sankuai.meituan.retail.home.manage_data.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.home.manage_data.domain.bean.BusinessBadge;
import com.sankuai.meituan.retail.home.manage_data.domain.service.BusinessService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Type arguments: EmptyRequest is the input, BadgeResult is what the presenter receives, and
 * BusinessBadge is the data inside the raw response.
 */
public final class BusinessBadgeUseCase extends UseCaseWithResponse<EmptyRequest, BusinessBadgeUseCase.BadgeResult, BusinessBadge> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8257474376671096980L);
    }

    /**
     * Wraps the badge so the presenter layer receives a Response2; the badge is stored as given,
     * null included.
     */
    public static final class BadgeResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public BusinessBadge badge;

        public BadgeResult(BusinessBadge businessBadge) {
            Object[] objArr = {businessBadge};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50c3dfc404df6bfb9e3d00fefafea938", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50c3dfc404df6bfb9e3d00fefafea938");
                return;
            }
            this.badge = businessBadge;
        }
    }

    @Nullable
    private BadgeResult toBadgeResult(@NonNull BaseResponse<BusinessBadge> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d98b5d23664bed802bee14ff76ad8918", 4611686018427387904L) ? (BadgeResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d98b5d23664bed802bee14ff76ad8918") : new BadgeResult(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<BusinessBadge>> setCallback(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "103060a0f8e755e962b1f9dc0ef893cf", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "103060a0f8e755e962b1f9dc0ef893cf") : WMNetwork.getService(BusinessService.class).getBusinessBadge();
    }

    /**
     * str is passed unchanged to the superclass constructor.
     */
    public BusinessBadgeUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cdbea68fcb0bf66b815e892080aa953f", 6917529027641081856L)) {
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cdbea68fcb0bf66b815e892080aa953f");
    }

    /**
     * Ignores emptyRequest, which may be null, asks WMNetwork for a BusinessService implementation
     * on every call and returns that service's badge Observable.
     */
    @Override
    @Nullable
    public final Observable<BaseResponse<BusinessBadge>> createObservable(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "103060a0f8e755e962b1f9dc0ef893cf", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "103060a0f8e755e962b1f9dc0ef893cf") : WMNetwork.getService(BusinessService.class).getBusinessBadge();
    }

    /**
     * Takes the response's data field as is and wraps it, so a response whose data is null yields
     * a BadgeResult with a null badge rather than a null result; the response status is not looked
     * at here.
     */
    @Override
    @Nullable
    public final BadgeResult transform(@NonNull BaseResponse<BusinessBadge> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d98b5d23664bed802bee14ff76ad8918", 4611686018427387904L) ? (BadgeResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d98b5d23664bed802bee14ff76ad8918") : new BadgeResult(baseResponse.data);
    }
}
