/*
 * Fetches the retail configuration status and wraps it for the presenter. As a UseCaseWithResponse
 * it supplies two hooks. createObservable returns the ProductListService config-status call
 * whatever the request holds, and transform boxes the response's data into a ValueBox. The private
 * toConfigStatusResult and setCallback have the same bodies with typed signatures. Every method
 * checks PatchProxy first and returns the dispatched value when a redirect is registered.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.api.ProductListService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.model.RetailConfigStatus;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class RetailConfigUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3684680585852119805L);
    }

    public RetailConfigUseCase(String str) {
        // Java requires the super call first, so the base class receives the string before the
        // redirect check; even when a redirect runs, that base state is already set.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b107433bda0f892e23f2f7ad74c17227", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b107433bda0f892e23f2f7ad74c17227");
        }
    }

    @Nullable
    private ValueBox<RetailConfigStatus> toConfigStatusResult(@NonNull BaseResponse<RetailConfigStatus> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a9e4cdf36cdd50dd2122f111e4e5e50", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a9e4cdf36cdd50dd2122f111e4e5e50");
        }
        // data is boxed as is; a response without data yields a box holding null rather than a
        // null return.
        return new ValueBox<>(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<RetailConfigStatus>> setCallback(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19099c1c6950164c9b88f2fbdc1b838f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19099c1c6950164c9b88f2fbdc1b838f");
        }
        return WMNetwork.getService(ProductListService.class).getRetailConfigStatus();
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a9e4cdf36cdd50dd2122f111e4e5e50", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a9e4cdf36cdd50dd2122f111e4e5e50");
        }
        return new ValueBox<>(baseResponse.data);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast to EmptyRequest runs before the redirect check, so another Request2 type throws
        // ClassCastException even when a redirect exists; null passes.
        Object[] objArr = {(EmptyRequest) request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19099c1c6950164c9b88f2fbdc1b838f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19099c1c6950164c9b88f2fbdc1b838f");
        }
        // Nothing from the request is used, and the Observable is handed back to the base class
        // rather than subscribed here.
        return WMNetwork.getService(ProductListService.class).getRetailConfigStatus();
    }
}
