/*
 * Loads a CyclePerformanceResponse from CycleBuyService for one long identifier and wraps it in a
 * ValueBox for the presenter layer. createObservable casts the request to ValueBox<Long>, and
 * requestPerformanceList unboxes its value and passes it to getPerformanceList. transform wraps
 * the response data without changing it. Each method tries PatchProxy dispatch first and returns
 * the patched result when one applies.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.workbench2.model.CyclePerformanceResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class PerformanceListUseCase extends com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5910299908876873300L);
    }

    public PerformanceListUseCase(final String s) {
        super(s);
        if (PatchProxy.isSupport(new Object[]{s}, this, PerformanceListUseCase.changeQuickRedirect, false, "655161a6c67c954b32dad2011a7e15af", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, PerformanceListUseCase.changeQuickRedirect, false, "655161a6c67c954b32dad2011a7e15af");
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
        // The generic cast is unchecked because of erasure, so only the ValueBox type is checked
        // here; a value that is not a Long fails only when it is unboxed in
        // requestPerformanceList.
        return this.requestPerformanceList((ValueBox<Long>)arg);
    }

    @Nullable
    private ValueBox<CyclePerformanceResponse> wrapResponse(@NonNull final BaseResponse<CyclePerformanceResponse> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, PerformanceListUseCase.changeQuickRedirect, false, "2e931ba09485795659cb921767185523", 4611686018427387904L)) {
            return (ValueBox<CyclePerformanceResponse>)PatchProxy.accessDispatch(new Object[]{baseResponse}, this, PerformanceListUseCase.changeQuickRedirect, false, "2e931ba09485795659cb921767185523");
        }
        // Data is wrapped even when null, so consumers receive a ValueBox whose value may be null.
        return new ValueBox<CyclePerformanceResponse>(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<CyclePerformanceResponse>> requestPerformanceList(@Nullable final ValueBox<Long> valueBox) {
        if (PatchProxy.isSupport(new Object[]{valueBox}, this, PerformanceListUseCase.changeQuickRedirect, false, "c8153f5a6f431de1ad00b867c7d0a8e9", 4611686018427387904L)) {
            return (Observable<BaseResponse<CyclePerformanceResponse>>)PatchProxy.accessDispatch(new Object[]{valueBox}, this, PerformanceListUseCase.changeQuickRedirect, false, "c8153f5a6f431de1ad00b867c7d0a8e9");
        }
        // A null box returns a null Observable instead of starting a request.
        if (valueBox == null) {
            return null;
        }
        // longValue() unboxes, so the box must carry a non-null value; CycleBuyService resolves
        // from this package because it is not imported.
        return WMNetwork.a(CycleBuyService.class).getPerformanceList(valueBox.value.longValue());
    }
}
