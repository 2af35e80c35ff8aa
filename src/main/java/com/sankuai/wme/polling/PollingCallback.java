/*
 * Adapts an order-polling response callback into an RxJava subscriber, so a polling result becomes
 * Observable events: success emits the response and completes, a failed result forwards the
 * wrapper's error, and finishing completes.
 */
package com.sankuai.wme.polling;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.OrderOperations;

import rx.Subscriber;

public final class PollingCallback implements OrderOperations.ResponseCallback {

    public final PollingUtil2.PollingOnSubscribe owner;
    public final Subscriber subscriber;

    public PollingCallback(PollingUtil2.PollingOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public final void onSuccess(BaseResponse data) {
        // The response is emitted before completion because a subscriber takes no further items
        // once completed.
        subscriber.onNext(data);
        subscriber.onCompleted();
    }

    @Override
    public final void onResult(@NonNull ResponseWrapper<BaseResponse> response) {
        // Only the wrapper's error reaches the subscriber; the wrapped response is not emitted.
        subscriber.onError(response.error);
    }

    @Override
    public final void onFinish() {
        subscriber.onCompleted();
    }
}
