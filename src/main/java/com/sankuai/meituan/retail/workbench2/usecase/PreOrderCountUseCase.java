/*
 * Fetches an Integer count from GetPreOrderService and hands it to the presenter layer as a
 * ValueBox<Integer>. createObservable takes an EmptyRequest, so the request carries no parameters.
 * transform replaces a missing count with 0, so consumers of a non-patched result always get a
 * number. As in the other methods, PatchProxy gets the first chance to dispatch to a patch.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class PreOrderCountUseCase extends com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7768713577664270096L);
    }

    public PreOrderCountUseCase(final String s) {
        super(s);
        if (PatchProxy.isSupport(new Object[]{s}, this, PreOrderCountUseCase.changeQuickRedirect, false, "6a2dd54b67e1c09e7dbd5f485db35a6c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, PreOrderCountUseCase.changeQuickRedirect, false, "6a2dd54b67e1c09e7dbd5f485db35a6c");
            return;
        }
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull final BaseResponse baseResponse) {
        return this.wrapResponse(baseResponse);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable final BasePresenter3.Request2 arg) {
        // The argument must be an EmptyRequest or null; it is not used beyond the PatchProxy
        // check.
        return this.requestPreOrderCount((EmptyRequest)arg);
    }

    @Nullable
    private ValueBox<Integer> wrapResponse(@NonNull final BaseResponse<Integer> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, PreOrderCountUseCase.changeQuickRedirect, false, "a3793e12c6038cd65ca8a3dd246f2852", 4611686018427387904L)) {
            return (ValueBox<Integer>)PatchProxy.accessDispatch(new Object[]{baseResponse}, this, PreOrderCountUseCase.changeQuickRedirect, false, "a3793e12c6038cd65ca8a3dd246f2852");
        }
        int intValue;
        // Null data is turned into 0: data 7 gives a ValueBox holding 7, while no data gives a
        // ValueBox holding 0, so a missing count looks the same as a zero count.
        if (baseResponse.data != null) {
            intValue = (int)baseResponse.data;
        }
        else {
            intValue = 0;
        }
        // The primitive is autoboxed back to an Integer for the ValueBox.
        return new ValueBox<Integer>(intValue);
    }

    @Nullable
    private Observable<BaseResponse<Integer>> requestPreOrderCount(@Nullable final EmptyRequest emptyRequest) {
        if (PatchProxy.isSupport(new Object[]{emptyRequest}, this, PreOrderCountUseCase.changeQuickRedirect, false, "75fdff18a511fc36b5f184b633aedfbf", 4611686018427387904L)) {
            return (Observable<BaseResponse<Integer>>)PatchProxy.accessDispatch(new Object[]{emptyRequest}, this, PreOrderCountUseCase.changeQuickRedirect, false, "75fdff18a511fc36b5f184b633aedfbf");
        }
        // GetPreOrderService is not imported, so it resolves to a type in this package.
        return WMNetwork.a(GetPreOrderService.class).getPreCount();
    }
}
