/*
 * Supplies the Rx subscribe action that resolves an order by id, serving it from the manager's
 * getOrderInfo when that returns an object and otherwise requesting it over the network, with the
 * callback adapter feeding the result to the subscriber.
 */
package com.sankuai.wme.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.utils.NumberUtils;

import rx.Observable;
import rx.Subscriber;

public final class OrderAdapterManager$2 implements Observable.OnSubscribe<IMOrderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String orderId;
    public final OrderAdapterManager this$0;

    public OrderAdapterManager$2(OrderAdapterManager this$0, String str) {
        this.this$0 = this$0;
        this.orderId = str;
    }

    @Override
    public final void call(final Subscriber<? super IMOrderInfo> subscriber) {
        IMOrderInfo orderInfo = this.this$0.getOrderInfo(NumberUtils.parseLong(this.orderId));
        // A cached hit is emitted and completed at once; the return keeps the network request from
        // also running and emitting a second item.
        if (orderInfo != null) {
            subscriber.onNext(orderInfo);
            subscriber.onCompleted();
            return;
        }
        this.this$0.requestOrderInfo("OrderAdapterManager", AppContext.getContext(), NumberUtils.parseLong(this.orderId),
                new OrderAdapterManager$2$1(this, subscriber));
    }
}
