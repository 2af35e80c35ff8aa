/*
 * Requests a GrayPoiFlag from GetHealthOrderService and wraps it in a ValueBox for the presenter
 * layer. createObservable takes an EmptyRequest, and the request sends no parameters at all.
 * transform copies the response data into a ValueBox without looking at the response code. Each
 * method first lets PatchProxy dispatch to a patch and returns that result when one applies.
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
import com.sankuai.meituan.retail.workbench2.model.GrayPoiFlag;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class HealthPoiGrayUseCase extends com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3354765486676160503L);
    }

    public HealthPoiGrayUseCase(final String s) {
        super(s);
        if (PatchProxy.isSupport(new Object[]{s}, this, HealthPoiGrayUseCase.changeQuickRedirect, false, "4517c77ff0c1502e972c141d1294973a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, HealthPoiGrayUseCase.changeQuickRedirect, false, "4517c77ff0c1502e972c141d1294973a");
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
        // The argument must be an EmptyRequest or null, since the cast would fail on any other
        // type; it is not read beyond the PatchProxy check.
        return this.requestHealthPoiGray((EmptyRequest)arg);
    }

    @Nullable
    private ValueBox<GrayPoiFlag> wrapResponse(@NonNull final BaseResponse<GrayPoiFlag> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, HealthPoiGrayUseCase.changeQuickRedirect, false, "ea4631698a4fcf09e164812592f81338", 4611686018427387904L)) {
            return (ValueBox<GrayPoiFlag>)PatchProxy.accessDispatch(new Object[]{baseResponse}, this, HealthPoiGrayUseCase.changeQuickRedirect, false, "ea4631698a4fcf09e164812592f81338");
        }
        // Data is boxed as is, so a response with no flag yields a ValueBox holding null rather
        // than a null result, and consumers must check the boxed value.
        return new ValueBox<GrayPoiFlag>(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<GrayPoiFlag>> requestHealthPoiGray(@Nullable final EmptyRequest emptyRequest) {
        if (PatchProxy.isSupport(new Object[]{emptyRequest}, this, HealthPoiGrayUseCase.changeQuickRedirect, false, "e5bfb3d42020ea71e8e4615c95a88cd2", 4611686018427387904L)) {
            return (Observable<BaseResponse<GrayPoiFlag>>)PatchProxy.accessDispatch(new Object[]{emptyRequest}, this, HealthPoiGrayUseCase.changeQuickRedirect, false, "e5bfb3d42020ea71e8e4615c95a88cd2");
        }
        // GetHealthOrderService is not imported, so it resolves to a type in this same package.
        return WMNetwork.a(GetHealthOrderService.class).getHealthPoiGray();
    }
}
