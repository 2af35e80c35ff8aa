/*
 * Requests order statistics for a begin and end time and reduces the reply to its order count. A
 * caller builds an OrderAmountRequest, createObservable turns it into the getOrderDesc POST, and
 * transform wraps HealthOrderAmount.orderCount in an OrderAmountValue. A null request gives a null
 * Observable instead of a call, and a reply with null data gives a null result, so both steps can
 * hand null back. Each method checks PatchProxy first, and the private helpers use the same key
 * strings as the overrides they mirror.
 */
package com.sankuai.meituan.retail.workbench2.health.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.health.model.HealthOrderAmount;
import com.sankuai.meituan.retail.workbench2.health.service.HealthService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class OrderAmountUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2078843440352227716L);
    }

    /**
     * Both times are ints sent unchanged as the beginTime and endTime form fields. Nothing checks
     * their order, so (100, 50) is posted exactly as given.
     */
    public static final class OrderAmountRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int beginTime;
        public int endTime;

        public OrderAmountRequest(int i, int i2) {
            this.beginTime = i;
            this.endTime = i2;
        }
    }

    /**
     * Carries only the count, and nothing else from HealthOrderAmount is copied over.
     */
    public static final class OrderAmountValue implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public int orderCount;

        public OrderAmountValue(@Nullable int i) {
            this.orderCount = i;
        }
    }

    public OrderAmountUseCase(String str) {
        // super() must run before the redirect check, so a redirect can only add to construction,
        // never replace the superclass part.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = OrderAmountUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1111e9e62c2e3a3bf80301d273e6ddb6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1111e9e62c2e3a3bf80301d273e6ddb6");
        }
    }

    @Nullable
    private OrderAmountValue extractOrderAmount(@NonNull BaseResponse<HealthOrderAmount> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = OrderAmountUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f5b0e3e1b1a8ea368ede0d691ec840ec", 4611686018427387904L)) {
            return (OrderAmountValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f5b0e3e1b1a8ea368ede0d691ec840ec");
        } else if (baseResponse.data == null) {
            return null;
        } else {
            // For example, data whose orderCount is 7 yields OrderAmountValue(7).
            return new OrderAmountValue(baseResponse.data.orderCount);
        }
    }

    @Nullable
    private Observable<BaseResponse<HealthOrderAmount>> fetchOrderAmount(@Nullable OrderAmountRequest orderAmountRequest) {
        Object[] objArr = {orderAmountRequest};
        ChangeQuickRedirect changeQuickRedirect = OrderAmountUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c37f3369bc497bf74ca796e53966e502", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c37f3369bc497bf74ca796e53966e502");
        } else if (orderAmountRequest == null) {
            return null;
        } else {
            return WMNetwork.getService(HealthService.class).getOrderDesc(orderAmountRequest.beginTime, orderAmountRequest.endTime);
        }
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast precedes the redirect check, so any other Request2 type throws
        // ClassCastException before either branch runs.
        OrderAmountRequest orderAmountRequest = (OrderAmountRequest) request;
        Object[] objArr = {orderAmountRequest};
        ChangeQuickRedirect changeQuickRedirect = OrderAmountUseCase.changeQuickRedirect;
        // The ternaries are evaluated in order: the redirect first, then the null-request check,
        // and only then the network call with the request's two times.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c37f3369bc497bf74ca796e53966e502", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c37f3369bc497bf74ca796e53966e502") : orderAmountRequest == null ? null : WMNetwork.getService(HealthService.class).getOrderDesc(orderAmountRequest.beginTime, orderAmountRequest.endTime);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = OrderAmountUseCase.changeQuickRedirect;
        // The outcome matches extractOrderAmount: null data gives null, and an orderCount of 7
        // gives OrderAmountValue(7). The cast assumes data is a HealthOrderAmount.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f5b0e3e1b1a8ea368ede0d691ec840ec", 4611686018427387904L) ? (OrderAmountValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f5b0e3e1b1a8ea368ede0d691ec840ec") : baseResponse.data == null ? null : new OrderAmountValue(((HealthOrderAmount) baseResponse.data).orderCount);
    }
}
