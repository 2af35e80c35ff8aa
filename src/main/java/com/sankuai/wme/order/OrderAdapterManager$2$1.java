/*
 * Bridges a network response callback to an Rx subscriber: a fetched order info is emitted and the
 * stream completed, while a failed request ends the stream with the error carried in the response.
 */
package com.sankuai.wme.order;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;

import rx.Subscriber;

public final class OrderAdapterManager$2$1 extends ResponseCallback<IMOrderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Subscriber subscriber;
    public final OrderAdapterManager$2 this$1;

    public OrderAdapterManager$2$1(OrderAdapterManager$2 this$1, Subscriber subscriber) {
        this.this$1 = this$1;
        this.subscriber = subscriber;
    }

    @Override
    public final void onSuccess(@NonNull IMOrderInfo baseModel) {
        this.subscriber.onNext(baseModel);
        this.subscriber.onCompleted();
    }

    @Override
    public final void onError(@NonNull ErrorResponse errorResponse) {
        // The base callback's error handling runs before the subscriber is told of the failure.
        super.onError(errorResponse);
        this.subscriber.onError(errorResponse.error);
    }
}
