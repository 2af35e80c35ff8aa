/*
 * Fetches an OrderListPage from WorkbenchService and hands it to the presenter layer as a
 * DayOrderResult. createObservable casts the incoming request to ParamsRequest, and
 * requestDayOrders passes that request's params map straight to getDayOrders. transform then
 * copies the response's data and code into a new DayOrderResult. The methods share no instance
 * state, and each one first asks PatchProxy whether a patch applies, returning the patched result
 * instead when it does.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.workbench2.model.OrderListPage;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class DayOrderUseCase extends com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse {
    /**
     * Static slot passed to every PatchProxy call in this class; whether patch dispatch happens
     * depends on what it holds.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3357771042310314081L);
    }

    public DayOrderUseCase(final String s) {
        super(s);
        // When PatchProxy reports a patch for this constructor, the patched body runs and the rest
        // of the constructor is skipped.
        if (PatchProxy.isSupport(new Object[]{s}, this, DayOrderUseCase.changeQuickRedirect, false, "095ab1662537003cc9ac91ae9e412be0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, DayOrderUseCase.changeQuickRedirect, false, "095ab1662537003cc9ac91ae9e412be0");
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
        // The cast expects a ParamsRequest; any other Request2 type makes this line throw
        // ClassCastException.
        return this.requestDayOrders((ParamsRequest)arg);
    }

    @Nullable
    private DayOrderUseCase.DayOrderResult wrapResponse(@NonNull final BaseResponse<OrderListPage> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, DayOrderUseCase.changeQuickRedirect, false, "e8926f6383b673656463a44831ee3dbc", 4611686018427387904L)) {
            return (DayOrderUseCase.DayOrderResult)PatchProxy.accessDispatch(new Object[]{baseResponse}, this, DayOrderUseCase.changeQuickRedirect, false, "e8926f6383b673656463a44831ee3dbc");
        }
        // A DayOrderResult is built even when data is null, so the response code still reaches the
        // caller alongside null orders.
        final DayOrderUseCase.DayOrderResult dayOrderResult = new DayOrderUseCase.DayOrderResult();
        dayOrderResult.orders = baseResponse.data;
        dayOrderResult.code = baseResponse.code;
        return dayOrderResult;
    }

    @Nullable
    private Observable<BaseResponse<OrderListPage>> requestDayOrders(@Nullable final ParamsRequest paramsRequest) {
        if (PatchProxy.isSupport(new Object[]{paramsRequest}, this, DayOrderUseCase.changeQuickRedirect, false, "08b2bce690badc7aa5aa6dcd9fe92778", 4611686018427387904L)) {
            return (Observable<BaseResponse<OrderListPage>>)PatchProxy.accessDispatch(new Object[]{paramsRequest}, this, DayOrderUseCase.changeQuickRedirect, false, "08b2bce690badc7aa5aa6dcd9fe92778");
        }
        // The params map is forwarded unchanged; nothing is added to or checked in the request
        // here.
        return WMNetwork.a(WorkbenchService.class).getDayOrders(paramsRequest.params);
    }

    /**
     * Value returned by transform, with orders copied from BaseResponse.data, so it may be null,
     * and code copied from BaseResponse.code.
     */
    public static final class DayOrderResult implements BasePresenter3.Response2
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public OrderListPage orders;
        public int code;
    }
}
