/*
 * Turns an order search into a network call and its JSON reply into one page of orders.
 * createObservable takes a ParamsRequest and returns the WorkbenchService search stream. transform
 * turns a BaseResponse into an OrderSearchResult holding the page number, the next-page flag, the
 * total and the parsed orders. A reply without data produces no result and ends the request
 * through the shared callback. Two private methods repeat the same fetch and parse steps with
 * typed generics.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public final class OrderSearchUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Plain holder for one search page, filled in by transform. Any field missing from the reply
     * keeps its optXxx default: pageNum 0, hasNext false, total 0.
     */
    public static final class OrderSearchResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean hasNext;
        public List<Order> orders;
        public int pageNum;
        public int total;

        public OrderSearchResult() {
        }
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        // When PatchProxy reports a replacement for this method, the call goes there and its
        // result is returned. The parsing below runs only otherwise.
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "bb81c4abb8bbbda2fdadc51c3fed5ccb", 4611686018427387904L)) {
            return (OrderSearchResult) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "bb81c4abb8bbbda2fdadc51c3fed5ccb");
        }
        // The cast assumes the reply data is a JSONObject, and any other type throws
        // ClassCastException here.
        JSONObject jSONObject = (JSONObject) baseResponse.data;
        if (jSONObject == null) {
            // A reply with no data yields no result, so the callback is told the request is over
            // and null is returned.
            this.callback.onComplete();
            return null;
        }
        OrderSearchResult orderSearchResult = new OrderSearchResult();
        // For a reply {"pageNum":2,"hasNextPage":true,"total":45} this gives pageNum 2, hasNext
        // true and total 45. Adding "hasNext":false to the same reply would make hasNext false.
        orderSearchResult.pageNum = jSONObject.optInt("pageNum", 0);
        orderSearchResult.hasNext = jSONObject.optBoolean("hasNextPage", false);
        // "hasNext", when present, takes precedence over "hasNextPage"
        if (jSONObject.has("hasNext")) {
            orderSearchResult.hasNext = jSONObject.optBoolean("hasNext", false);
        }
        // optInt with no fallback yields 0 when total is missing or not a number.
        orderSearchResult.total = jSONObject.optInt("total");
        orderSearchResult.orders = Order.parseOrders(jSONObject.optJSONArray("orderList"));
        return orderSearchResult;
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The request is cast before the null check, so a Request2 of any other type throws. A
        // null request passes the cast and leads to a null observable.
        ParamsRequest paramsRequest = (ParamsRequest) request;
        if (PatchProxy.isSupport(new Object[]{paramsRequest}, this, changeQuickRedirect, false, "207dd758bd98ec50ebfaa7dd9309c35b", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{paramsRequest}, this, changeQuickRedirect, false, "207dd758bd98ec50ebfaa7dd9309c35b");
        } else if (paramsRequest == null) {
            return null;
        } else {
            // The search parameters go unchanged to the WorkbenchService search endpoint.
            return WMNetwork.getService(WorkbenchService.class).search(paramsRequest.params);
        }
    }

    /**
     * The string goes straight to the base use case. The super call has already run before the
     * PatchProxy check can forward the constructor.
     */
    public OrderSearchUseCase(String str) {
        super(str);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "4ee5101fed248e9b3fa05653a025f0b4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "4ee5101fed248e9b3fa05653a025f0b4");
        }
    }

    @Nullable
    private OrderSearchResult parseSearchResult2(@NonNull BaseResponse<JSONObject> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "bb81c4abb8bbbda2fdadc51c3fed5ccb", 4611686018427387904L)) {
            return (OrderSearchResult) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "bb81c4abb8bbbda2fdadc51c3fed5ccb");
        }
        JSONObject jSONObject = baseResponse.data;
        if (jSONObject == null) {
            this.callback.onComplete();
            return null;
        }
        OrderSearchResult orderSearchResult = new OrderSearchResult();
        orderSearchResult.pageNum = jSONObject.optInt("pageNum", 0);
        orderSearchResult.hasNext = jSONObject.optBoolean("hasNextPage", false);
        if (jSONObject.has("hasNext")) {
            orderSearchResult.hasNext = jSONObject.optBoolean("hasNext", false);
        }
        orderSearchResult.total = jSONObject.optInt("total");
        orderSearchResult.orders = Order.parseOrders(jSONObject.optJSONArray("orderList"));
        return orderSearchResult;
    }

    @Nullable
    private Observable<BaseResponse<JSONObject>> fetchSearchOrders(@Nullable ParamsRequest paramsRequest) {
        if (PatchProxy.isSupport(new Object[]{paramsRequest}, this, changeQuickRedirect, false, "207dd758bd98ec50ebfaa7dd9309c35b", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{paramsRequest}, this, changeQuickRedirect, false, "207dd758bd98ec50ebfaa7dd9309c35b");
        } else if (paramsRequest == null) {
            return null;
        } else {
            return WMNetwork.getService(WorkbenchService.class).search(paramsRequest.params);
        }
    }

    static {
        Paladin.record(-8366387830471898053L);
    }
}
