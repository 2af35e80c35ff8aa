/*
 * Submits the chosen logistics type for an order and reports the outcome through the presenter
 * callback. onRequest reads a DeliveryParams and calls RetailCardService selectDelivery with the
 * order id as a string and the logistics type. It subscribes via WMNetwork.request under this
 * presenter's tag. On success the JSON data is wrapped in DeliveryResult. On error the raw
 * response is first forwarded to the callback when it is a LifecycleResponseCallback, and the
 * default error handling then runs unless the server returned code 6 with a message.
 * selectDelivery2 builds the same request with the same handling from a nullable parameter.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import org.json.JSONObject;

import rx.Observable;

public final class SelectDeliveryUseCase extends TaggedPresenter {
    static {
        Paladin.record(-7277791575760922599L);
    }

    public SelectDeliveryUseCase(String tag) {
        super(tag);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // A null request returns without any network call, so the callback gets neither a result
        // nor an error.
        DeliveryParams request = (DeliveryParams) request2;

        if (request == null) {
            return;
        }

        // orderId is turned into its decimal string, and logisticsType is sent as given, including
        // null if it was never set.
        Observable<BaseResponse<JSONObject>> observable = WMNetwork.getService(RetailCardService.class).selectDelivery(String.valueOf(request.orderId), request.logisticsType);
        WMNetwork.request(observable, new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                // response.data is wrapped as is, so a response without data yields a
                // DeliveryResult holding null.
                callback.onResult(new DeliveryResult(response.data));
            }

            // code 为 6 且带有提示信息时，不走默认错误处理
            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                // Dispatching comes before the default handling, so a lifecycle callback sees
                // every error response, including the code 6 ones that skip it.
                if (callback instanceof LifecycleResponseCallback) {
                    ((LifecycleResponseCallback) callback).dispatchResponse(responseWrapper);
                }

                // For example, code 6 with a non-empty msg skips super.handleError and leaves the
                // message to the callback. Code 6 with a blank msg, any other code, or a missing
                // response all run the default handling.
                if (responseWrapper.response == null || responseWrapper.response.code != 6 || TextHighlightUtils.isEmptyOrNullText(responseWrapper.response.msg)) {
                    super.handleError(responseWrapper);
                }
            }
        }, tag);
    }

    /**
     * Takes DeliveryParams directly and behaves like onRequest for the same parameters, so both
     * must be changed together.
     */
    private void selectDelivery2(@Nullable DeliveryParams request) {
        if (request == null) {
            return;
        }

        Observable<BaseResponse<JSONObject>> observable = WMNetwork.getService(RetailCardService.class).selectDelivery(String.valueOf(request.orderId), request.logisticsType);
        WMNetwork.request(observable, new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                callback.onResult(new DeliveryResult(response.data));
            }

            // code 为 6 且带有提示信息时，不走默认错误处理
            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                if (callback instanceof LifecycleResponseCallback) {
                    ((LifecycleResponseCallback) callback).dispatchResponse(responseWrapper);
                }

                if (responseWrapper.response == null || responseWrapper.response.code != 6 || TextHighlightUtils.isEmptyOrNullText(responseWrapper.response.msg)) {
                    super.handleError(responseWrapper);
                }
            }
        }, tag);
    }

    /**
     * Fields read by onRequest: orderId is sent as a string and logisticsType as given. After the
     * no-arg constructor they start as 0 and null.
     */
    public static final class DeliveryParams implements BasePresenter3.Request2 {
        public String logisticsType;
        public long orderId;

        public DeliveryParams() {
        }

    }

    /**
     * Holds the JSON data of a successful selectDelivery response for the callback.
     */
    public static final class DeliveryResult implements BasePresenter3.Response2 {
        public JSONObject json;

        public DeliveryResult(JSONObject json) {
            this.json = json;
        }
    }


}
