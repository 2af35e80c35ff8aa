/*
 * Loads one page of cycle-buy orders from CycleBuyService and hands the page back wrapped in a
 * ValueBox. Callers fill a CycleBuyOrdersParams and pass it as the request, and createObservable
 * turns it into the service call. transform takes the BaseResponse that such a call yields and
 * boxes its data field. A null request gives a null Observable rather than a call. The private
 * fetchCycleBuyOrders and toCycleBuyOrdersResult repeat the same two steps with typed signatures
 * and share the overrides' dispatch keys.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.workbench2.model.OrderCursorPage;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class CycleBuyOrdersUseCase extends UseCaseWithResponse {
    /**
     * Passed to PatchProxy.isSupport on entry to every method here, including the constructor;
     * that check decides whether the body below it runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2479039056619747492L);
    }

    /**
     * A mutable request object. Fields left untouched send page 0, a null cursor, pageSize 20 and
     * type -1.
     */
    public static final class CycleBuyOrdersParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Sent to the service exactly as set; it stays null unless the caller assigns it.
         */
        public String cursor;
        public int page;
        /**
         * The number of orders asked for per page unless the caller changes it.
         */
        public int pageSize = 20;
        /**
         * -1 is sent as the type argument whenever the caller does not set one.
         */
        public int type = -1;
    }

    public CycleBuyOrdersUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30ca4511f6d35ffdf0d376e46de20c51", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30ca4511f6d35ffdf0d376e46de20c51");
        }
    }

    @Nullable
    private Observable<BaseResponse<OrderCursorPage>> fetchCycleBuyOrders(@Nullable CycleBuyOrdersParams cycleBuyOrdersParams) {
        Object[] objArr = {cycleBuyOrdersParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f3ac6e4d1346d24808dbefd7d6649be", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f3ac6e4d1346d24808dbefd7d6649be");
        }
        // Without parameters there is nothing to send, so no Observable is built.
        if (cycleBuyOrdersParams == null) {
            return null;
        }
        // The service takes page, type, cursor, pageSize in that order, which differs from the
        // field order in CycleBuyOrdersParams.
        return WMNetwork.getService(CycleBuyService.class).getCycleBuyOrders(cycleBuyOrdersParams.page, cycleBuyOrdersParams.type, cycleBuyOrdersParams.cursor, cycleBuyOrdersParams.pageSize);
    }

    @Nullable
    private ValueBox<OrderCursorPage> toCycleBuyOrdersResult(@NonNull BaseResponse<OrderCursorPage> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afd02abf3438f23d7eafe4fa1b1ac5aa", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afd02abf3438f23d7eafe4fa1b1ac5aa");
        }
        // data may be null, in which case the box holds null while the returned ValueBox itself is
        // never null.
        return new ValueBox<>(baseResponse.data);
    }

    @Override
    @Nullable
    public Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // A request of any other Request2 type throws ClassCastException here. A null request
        // passes the cast and is caught by the null check below.
        CycleBuyOrdersParams cycleBuyOrdersParams = (CycleBuyOrdersParams) request2;
        Object[] objArr = {cycleBuyOrdersParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f3ac6e4d1346d24808dbefd7d6649be", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f3ac6e4d1346d24808dbefd7d6649be");
        } else if (cycleBuyOrdersParams == null) {
            return null;
        } else {
            // Each call looks the service up through WMNetwork and builds a new Observable for the
            // given page and cursor.
            return WMNetwork.getService(CycleBuyService.class).getCycleBuyOrders(cycleBuyOrdersParams.page, cycleBuyOrdersParams.type, cycleBuyOrdersParams.cursor, cycleBuyOrdersParams.pageSize);
        }
    }

    @Override
    @Nullable
    public BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afd02abf3438f23d7eafe4fa1b1ac5aa", 4611686018427387904L)) {
            return (ValueBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afd02abf3438f23d7eafe4fa1b1ac5aa");
        }
        return new ValueBox<>(baseResponse.data);
    }
}
