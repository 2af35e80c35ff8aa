/*
 * Reloads one order by its id and hands it to the order module. createObservable reads the id from
 * a LongRequest and calls RetailCardService reloadOrder with it as a string. transform takes the
 * returned Order and passes it to OrderOperations acceptOrder. It then calls openOrder with the
 * app context and wraps the order in OrderResult for the caller.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.Order;

import rx.Observable;

public final class ReloadOrderUseCase extends UseCaseWithResponse {
    static {
        Paladin.record(6969005379749233188L);
    }

    /**
     * Carries the reloaded order back to the presenter; order is nullable and holds whatever data
     * the response contained.
     */
    public static final class OrderResult implements BasePresenter3.Response2 {
        @Nullable
        public Order order;

        public OrderResult(Order order) {
            this.order = order;
        }
    }


    public ReloadOrderUseCase(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // A non-LongRequest argument throws ClassCastException here; null gives a null observable.
        return reloadOrder2((LongRequest) request2);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        return toOrderResult(response);
    }

    @Nullable
    private Observable<BaseResponse<Order>> reloadOrder2(@Nullable LongRequest request) {
        if (request == null) {
            return null;
        }
        // The long id is sent as its decimal string; for example, 12345 becomes "12345".
        return WMNetwork.getService(RetailCardService.class).reloadOrder(String.valueOf(request.value));
    }

    @Nullable
    private OrderResult toOrderResult(@NonNull BaseResponse<Order> response) {
        Order order = response.data;
        // The order goes to acceptOrder first, and openOrder is called afterwards with the
        // application context rather than an Activity.
        OrderOperations orderOperations = OrderApi.getOrderOperations();
        orderOperations.acceptOrder(order);
        orderOperations.openOrder(AppEnv.getAppContext());
        return new OrderResult(order);
    }
}
