/*
 * Fetches one order's detail by its view id and merges it into the local order store.
 * requestOrderDetail posts orderViewId as a string to api/order/detail through WMNetwork, and the
 * OrderDetailCallback passed in decides what happens next. The default onSuccess writes the
 * returned Order into OrderRepository and then sends an order-updated notice through OrderApi. A
 * subclass that overrides onSuccess keeps this behaviour only by calling super. ReloadCallback
 * sends handleError to an onError overload that subclasses can override.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.common.CommonOrderData;

import rx.Observable;

public final class ReloadOrderApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * request returns the full Order from api/order/detail. requestCommon posts to a gw path and
     * returns CommonOrderData.
     */
    public interface OrderDetailService {
        @POST("api/order/detail")
        @FormUrlEncoded
        Observable<BaseResponse<Order>> request(@Field("orderViewId") String orderViewId);

        @POST("gw/api/order/detail/common")
        @FormUrlEncoded
        Observable<BaseResponse<CommonOrderData>> requestCommon(@Field("orderViewId") String orderViewId);
    }

    static {
        Paladin.record(4359983639485042064L);
    }

    private static void requestOrderDetailWithCallback(String tag, Context context, long orderViewId, final ResponseCallback<BaseResponse<Order>> responseCallback) {
        Object[] args = {tag, context, new Long(orderViewId), responseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9bedd2d77f973b86cdbb0ef92a0d270c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "9bedd2d77f973b86cdbb0ef92a0d270c");
            return;
        }
        requestOrderDetail(tag, context, orderViewId, new OrderDetailCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi.OrderDetailCallback, com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(BaseResponse<Order> baseResponse) {
                super.onSuccess(baseResponse);
                if (responseCallback != null) {
                    responseCallback.onSuccess(baseResponse);
                }
            }

            @Override // com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi.OrderDetailCallback, com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onError(@NonNull ErrorResponse<BaseResponse<Order>> errorResponse) {
                super.onError(errorResponse);
                if (responseCallback != null) {
                    responseCallback.onError(errorResponse);
                }
            }
        });
    }

    /**
     * Default handler: errors go to the ResponseCallback base class, and on success the order is
     * stored and a notice is sent. Subclasses that override onSuccess need to call super to keep
     * the store up to date.
     */
    public static class OrderDetailCallback extends ResponseCallback<BaseResponse<Order>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
        public void onError(@NonNull ErrorResponse<BaseResponse<Order>> errorResponse) {
            Object[] args = {errorResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "f33b66139405cba4e60f70bd7654b706", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "f33b66139405cba4e60f70bd7654b706");
            } else {
                super.onError(errorResponse);
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
        public void onSuccess(BaseResponse<Order> baseResponse) {
            Object[] args = {baseResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "36f9a542b9f7d7137cc71e3452c5704b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "36f9a542b9f7d7137cc71e3452c5704b");
                return;
            }
            // The repository is written before the update notice is sent. The notice uses the
            // application context from AppEnv, not a caller's context.
            Order order = baseResponse.data;
            OrderRepository.getInstance().insertOrUpdateOrder(order);
            OrderApi.getOrderOperations().notifyOrderUpdated(AppEnv.getAppContext());
        }
    }

    /**
     * The tag and callback go straight to WMNetwork.sendRequest, and orderViewId is sent as its
     * decimal string; for example, 42 becomes "42".
     */
    public static void requestOrderDetail(String tag, Context context, long orderViewId, OrderDetailCallback orderDetailCallback) {
        Object[] args = {tag, context, new Long(orderViewId), orderDetailCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7e7bbab770cee248a5c57c2b66002888", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "7e7bbab770cee248a5c57c2b66002888");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(OrderDetailService.class).request(String.valueOf(orderViewId)), orderDetailCallback, tag);
        }
    }
    /**
     * The name order screens use for requestOrderDetail.
     */
    public static void reloadOrder(String tag, Context context, long orderViewId, OrderDetailCallback callback) {
        // The callback is passed on without wrapping, so its own onSuccess decides whether the
        // order is stored.
        requestOrderDetail(tag, context, orderViewId, callback);
    }

    /**
     * OrderDetailCallback whose failures arrive at onError(ResponseWrapper); calling super there
     * keeps the default error handling.
     */
    public static class ReloadCallback extends OrderDetailCallback {
        @Override
        public void handleError(@NonNull ResponseWrapper<BaseResponse<Order>> wrapper) {
            onError(wrapper);
        }

        /**
         * This is an overload of onError, not an override of onError(ErrorResponse). Its default
         * calls super.handleError directly; calling handleError instead would loop back through
         * the override above.
         */
        public void onError(@NonNull ResponseWrapper<BaseResponse<Order>> wrapper) {
            super.handleError(wrapper);
        }
    }
}
