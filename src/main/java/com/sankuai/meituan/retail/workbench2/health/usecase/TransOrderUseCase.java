/*
 * Loads transaction orders for a begin and end time, sending a cursor string alongside as a form
 * field. A TransOrderRequest supplies all three values to getHealthTransOrders through
 * createObservable. transform wraps the whole HealthTransOrderResponse in a ValueBox without
 * inspecting it. transform never returns null: a reply with null data still produces a ValueBox
 * holding null, so whoever reads the box must check it. A null request, by contrast, yields a null
 * Observable.
 */
package com.sankuai.meituan.retail.workbench2.health.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.workbench2.health.model.HealthTransOrderResponse;
import com.sankuai.meituan.retail.workbench2.health.service.HealthService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class TransOrderUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1989552943099476098L);
    }

    public static final class TransOrderRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * There is no constructor, so the times default to 0 until set. A request sent untouched
         * posts beginTime=0, endTime=0 and the initial cursor.
         */
        public int beginTime;
        public int endTime;
        /**
         * Initialized so that a new request never sends a null cursor. Callers overwrite it when
         * they need a different value.
         */
        public String cursor = "";
    }

    public TransOrderUseCase(String str) {
        // super() runs before the redirect check, so the superclass constructor always executes.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = TransOrderUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3153f4f0b47fd2c1d263a730388c6b35", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3153f4f0b47fd2c1d263a730388c6b35");
        }
    }

    @Nullable
    private ValueBox<HealthTransOrderResponse> extractTransOrders(@NonNull BaseResponse<HealthTransOrderResponse> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = TransOrderUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0d0df7e72363e18274cdd16d03b645e9", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0d0df7e72363e18274cdd16d03b645e9");
        }
        // Always allocates a box, even when data is null, so the result is never null on this
        // path.
        return new ValueBox<>(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<HealthTransOrderResponse>> fetchTransOrders(@Nullable TransOrderRequest transOrderRequest) {
        Object[] objArr = {transOrderRequest};
        ChangeQuickRedirect changeQuickRedirect = TransOrderUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4db070695f185eb0ed964a2fed6dc302", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4db070695f185eb0ed964a2fed6dc302");
        } else if (transOrderRequest == null) {
            // A null request returns null instead of issuing the POST.
            return null;
        } else {
            return WMNetwork.getService(HealthService.class).getHealthTransOrders(transOrderRequest.beginTime, transOrderRequest.endTime, transOrderRequest.cursor);
        }
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast happens before the redirect check, so a foreign Request2 type throws
        // ClassCastException.
        TransOrderRequest transOrderRequest = (TransOrderRequest) request;
        Object[] objArr = {transOrderRequest};
        ChangeQuickRedirect changeQuickRedirect = TransOrderUseCase.changeQuickRedirect;
        // The order is the redirect first, then the null-request check, then the call with
        // beginTime, endTime and cursor taken straight from the request.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4db070695f185eb0ed964a2fed6dc302", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4db070695f185eb0ed964a2fed6dc302") : transOrderRequest == null ? null : WMNetwork.getService(HealthService.class).getHealthTransOrders(transOrderRequest.beginTime, transOrderRequest.endTime, transOrderRequest.cursor);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = TransOrderUseCase.changeQuickRedirect;
        // The raw ValueBox is created without a type check on data, so a reply of any shape,
        // including a null one, is boxed as it is.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0d0df7e72363e18274cdd16d03b645e9", 4611686018427387904L) ? (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0d0df7e72363e18274cdd16d03b645e9") : new ValueBox(baseResponse.data);
    }
}
