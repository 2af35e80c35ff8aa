/*
 * Fetches one order's detail and turns it into an IMOrderInfo for a subscriber the caller
 * supplies. loadOrderInfo wraps that subscriber in a SimpleOrderInfoCallback that forwards both
 * success and errors. It then picks one of two detail endpoints by the gray flag: the common
 * endpoint, whose order info is parsed from JSON, or the order endpoint, whose Order is converted.
 * Both paths set code 0 on a converted result and emit a null item when the response data is
 * missing.
 */
package com.sankuai.wme.order;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.common.CommonOrderData;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;

import rx.Observable;
import rx.functions.Func1;

public final class OrderInfoLoader {

    /**
     * 拉取订单详情并转换为 IMOrderInfo，结果交给传入的 callback
     */
    static public void loadOrderInfo(String poiId, long orderId, ResponseSubscriber<IMOrderInfo> callback) {
        // Each override calls super first and then forwards to the caller. With a null callback
        // the request still runs, but its result is dropped.
        SimpleOrderInfoCallback simpleOrderInfoCallback = new SimpleOrderInfoCallback() {
            @Override
            public final void onSuccess(IMOrderInfo imOrderInfo) {
                super.onSuccess(imOrderInfo);
                if (callback != null) {//交由外部回调处理，handleError 同样转给传入的 callback；父类方法为空实现
                    callback.handleResponse(imOrderInfo);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<IMOrderInfo> wrapper) {
                // super runs first, so the base error handling happens before the caller sees the
                // error.
                super.handleError(wrapper);
                if (callback != null) {
                    callback.handleError(wrapper);
                }
            }

        };
        // When isNotRetail is true, the common endpoint is used; otherwise the plain Order
        // endpoint is used.
        if (OrderGrayManager.getInstance().isNotRetail()) {
            WMNetwork.request(WMNetwork.getService(ReloadOrderApi.OrderDetailService.class).requestCommon(String.valueOf(orderId))
                    .flatMap(new Func1<BaseResponse<CommonOrderData>, Observable<IMOrderInfo>>() {
                        @Override
                        public Observable<IMOrderInfo> call(BaseResponse<CommonOrderData> baseCommonNetOrderResponse) {
                            return toObservable(baseCommonNetOrderResponse);
                        }

                        private Observable<IMOrderInfo> toObservable(BaseResponse<CommonOrderData> response) {
                            // A missing response or data emits a null item instead of an error, so
                            // onSuccess can receive null and callers must accept it.
                            if (response == null || response.data == null) {
                                return Observable.just(null);
                            }

                            IMOrderInfo orderInfo = IMOrderInfo.createFromJSON(response.data.orderInfo);
                            // Both branches set code to 0 on every converted result before
                            // emitting it.
                            orderInfo.code = 0;
                            return Observable.just(orderInfo);
                        }
                    }), simpleOrderInfoCallback, poiId);
        } else {
            WMNetwork.request(WMNetwork.getService(ReloadOrderApi.OrderDetailService.class).request(String.valueOf(orderId))
                    .flatMap(new Func1<BaseResponse<Order>, Observable<IMOrderInfo>>() {
                        @Override
                        public Observable<IMOrderInfo> call(BaseResponse<Order> orderBaseResponse) {
                            return toObservable(orderBaseResponse);
                        }

                        private Observable<IMOrderInfo> toObservable(BaseResponse<Order> response) {
                            if (response.data == null) {
                                // Missing data emits null here as well, so onSuccess may receive
                                // null on this path too.
                                return Observable.just(null);
                            }
                            IMOrderInfo orderInfo = IMOrderInfo.orderTransformOrderInfo(response.data);
                            orderInfo.code = 0;
                            return Observable.just(orderInfo);
                        }
                    }), simpleOrderInfoCallback, poiId);
        }

    }


    /**
     * Base subscriber whose onSuccess does nothing, so success handling must come from a subclass.
     * handleError only delegates to ResponseSubscriber.
     */
    public static class SimpleOrderInfoCallback extends ResponseSubscriber<IMOrderInfo> {
        @Override
        public void handleError(@NonNull ResponseWrapper<IMOrderInfo> wrapper) {
            super.handleError(wrapper);
        }

        /**
         * 空实现，由调用者处理
         */
        @Override
        public void onSuccess(IMOrderInfo imOrderInfo) {

        }
    }
}
