/*
 * Adapts a Flutter method-channel reply to an Rx subscriber: a successful reply is turned into an
 * order info object, emitted once and followed by completion, while an error or not-implemented
 * reply ends the stream through onError instead.
 */
package com.sankuai.wme.order;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfoFactory;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import rx.Subscriber;

public final class OrderAdapterManager$1$1 implements MethodChannel.Result {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Subscriber subscriber;
    public final OrderAdapterManager$1 this$1;

    public OrderAdapterManager$1$1(OrderAdapterManager$1 this$1, Subscriber subscriber) {
        this.this$1 = this$1;
        this.subscriber = subscriber;
    }

    @Override
    public final void success(@Nullable Object orderInfo) {
        // The reply is cast to a Map before conversion; emitting before onCompleted gives the
        // subscriber exactly one item per lookup.
        this.subscriber.onNext(IMOrderInfoFactory.createFromMap((Map) orderInfo));
        this.subscriber.onCompleted();
    }

    @Override
    public final void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        // The error code, message and details are not forwarded.
        this.subscriber.onError(null);
    }

    @Override
    public final void notImplemented() {
        this.subscriber.onError(null);
    }
}
