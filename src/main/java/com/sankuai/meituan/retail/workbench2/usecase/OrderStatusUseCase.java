/*
 * Sends a delivery request for one order and applies the reply to that order. The constructor
 * keeps the Context and Order that transform needs later. createObservable sends the orderId and
 * deliveryType of an OrderDeliveryParams to CycleBuyService.delivery. transform passes the reply
 * JSON, with the stored order and context, to Order.updateOrderStatus and returns an
 * EmptyResponse2 that carries no data. shouldReport answers false, and private copies of the fetch
 * and update steps take typed arguments.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

import org.json.JSONObject;

import rx.Observable;

public final class OrderStatusUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and handed by transform to Order.updateOrderStatus together with the
     * order.
     */
    public Context context;
    /**
     * The order object that transform passes to Order.updateOrderStatus with each reply.
     */
    public Order order;

    @Override
    public final boolean shouldReport(ResponseWrapper responseWrapper) {
        // Returns false for every response wrapper, whatever it holds.
        return false;
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "3e2aae46f581b8b055e7f56d47098bd6", 4611686018427387904L)) {
            return (EmptyResponse2) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "3e2aae46f581b8b055e7f56d47098bd6");
        }
        // The reply data is cast to JSONObject and handed, with the stored order and context, to
        // Order.updateOrderStatus. The cast throws if the data is of another type.
        Order.updateOrderStatus((JSONObject) baseResponse.data, this.order, this.context);
        // The result carries no data and only signals that the update step finished.
        return new EmptyResponse2();
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // Cast before the null check, so a Request2 of another type throws ClassCastException,
        // while null gives a null observable.
        OrderDeliveryParams orderDeliveryParams = (OrderDeliveryParams) request;
        if (PatchProxy.isSupport(new Object[]{orderDeliveryParams}, this, changeQuickRedirect, false, "5ed57a9424292679a03cf9076b29f68b", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{orderDeliveryParams}, this, changeQuickRedirect, false, "5ed57a9424292679a03cf9076b29f68b");
        } else if (orderDeliveryParams == null) {
            return null;
        } else {
            // Only orderId and deliveryType are sent. An OrderDeliveryParams whose fields were
            // never set sends 0 for both.
            return WMNetwork.getService(CycleBuyService.class).delivery(orderDeliveryParams.orderId, orderDeliveryParams.deliveryType);
        }
    }

    public OrderStatusUseCase(Context context, Order order2) {
        // The base class gets an identifier derived from the context through
        // ObjectIdentity.identityOf.
        super(ObjectIdentity.identityOf(context));
        if (PatchProxy.isSupport(new Object[]{context, order2}, this, changeQuickRedirect, false, "d6181e88a46b6e73334276588b723e4b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, order2}, this, changeQuickRedirect, false, "d6181e88a46b6e73334276588b723e4b");
            // When PatchProxy forwards the constructor, this return skips the field assignments,
            // so order and context stay null.
            return;
        }
        this.order = order2;
        this.context = context;
    }

    @Nullable
    private EmptyResponse2 updateOrderStatus(@NonNull BaseResponse<JSONObject> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "3e2aae46f581b8b055e7f56d47098bd6", 4611686018427387904L)) {
            return (EmptyResponse2) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "3e2aae46f581b8b055e7f56d47098bd6");
        }
        Order.updateOrderStatus(baseResponse.data, this.order, this.context);
        return new EmptyResponse2();
    }

    @Nullable
    private Observable<BaseResponse<JSONObject>> delivery2(@Nullable OrderDeliveryParams orderDeliveryParams) {
        if (PatchProxy.isSupport(new Object[]{orderDeliveryParams}, this, changeQuickRedirect, false, "5ed57a9424292679a03cf9076b29f68b", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{orderDeliveryParams}, this, changeQuickRedirect, false, "5ed57a9424292679a03cf9076b29f68b");
        } else if (orderDeliveryParams == null) {
            return null;
        } else {
            return WMNetwork.getService(CycleBuyService.class).delivery(orderDeliveryParams.orderId, orderDeliveryParams.deliveryType);
        }
    }

    /**
     * Request object for createObservable. It is built with the default constructor, and callers
     * set orderId and deliveryType directly on the public fields.
     */
    public static final class OrderDeliveryParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long orderId;
        public int deliveryType;
    }

    static {
        Paladin.record(-4865191178756816672L);
    }
}
