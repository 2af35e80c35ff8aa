/*
 * Reads the current settle status from SettleStatusService, with no input, and returns it boxed in
 * a ValueBox. createObservable reads nothing from the request and sends the parameterless
 * getSettleStatus call. transform wraps the data field of the BaseResponse it receives. The
 * private fetchSettleStatus and toSettleStatusResult perform the same steps with typed signatures
 * and share the overrides' dispatch keys.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.workbench2.model.SettleStatus;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class SettleStatusUseCase extends UseCaseWithResponse {
    /**
     * Passed to PatchProxy.isSupport on entry to each method here; when that check passes,
     * accessDispatch handles the call instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8033372477282276458L);
    }

    public SettleStatusUseCase(String str) {
        // Java requires the superclass constructor to run first, so it runs before the dispatch
        // check whatever that check decides.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0dd71f76fac05f6ac92a175969fdcf23", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0dd71f76fac05f6ac92a175969fdcf23");
        }
    }

    @Nullable
    private Observable<BaseResponse<SettleStatus>> fetchSettleStatus(@Nullable EmptyRequest emptyRequest) {
        // The argument only feeds the dispatch check, because the service call carries no
        // parameters.
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42947e7ea4560479f9da069d4748cb44", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42947e7ea4560479f9da069d4748cb44");
        }
        return WMNetwork.getService(SettleStatusService.class).getSettleStatus();
    }

    @Nullable
    private ValueBox<SettleStatus> toSettleStatusResult(@NonNull BaseResponse<SettleStatus> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71b8e9d3d5966e9d7ba8087dddbae2f5", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71b8e9d3d5966e9d7ba8087dddbae2f5");
        }
        // The box is created even when data is null, so callers must check its contents rather
        // than the box.
        return new ValueBox<>(baseResponse.data);
    }

    @Override
    @Nullable
    public Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The cast lets null through, so a null request still fetches. Any request type other than
        // EmptyRequest throws ClassCastException.
        Object[] objArr = {(EmptyRequest) request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42947e7ea4560479f9da069d4748cb44", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42947e7ea4560479f9da069d4748cb44");
        }
        // Every call builds a new Observable for the same request, since no input changes what is
        // sent.
        return WMNetwork.getService(SettleStatusService.class).getSettleStatus();
    }

    @Override
    @Nullable
    public BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71b8e9d3d5966e9d7ba8087dddbae2f5", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71b8e9d3d5966e9d7ba8087dddbae2f5");
        }
        // Uses the generic ValueBox rather than a dedicated result class, and boxes null data as
        // is.
        return new ValueBox<>(baseResponse.data);
    }
}
