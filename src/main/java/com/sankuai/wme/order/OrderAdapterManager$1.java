/*
 * Supplies the Rx subscribe action that looks up an order by its id string through the Flutter
 * order plugin and routes the plugin's reply to the subscriber through the result adapter. Nothing
 * runs until subscription, and each subscription starts its own lookup.
 */
package com.sankuai.wme.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.plugins.external.OrderFlutterPlugin;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;

import rx.Observable;
import rx.Subscriber;

public final class OrderAdapterManager$1 implements Observable.OnSubscribe<IMOrderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String orderId;
    public final OrderAdapterManager this$0;

    public OrderAdapterManager$1(OrderAdapterManager this$0, String str) {
        this.this$0 = this$0;
        this.orderId = str;
    }

    @Override
    public final void call(final Subscriber<? super IMOrderInfo> subscriber) {
        Object[] objArr = new Object[]{subscriber};
        ChangeQuickRedirect changeQuickRedirect = OrderAdapterManager$1.changeQuickRedirect;
        // When the patch proxy reports support for this call, it handles it and the plugin lookup
        // is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6ba5c00fa488652f59d926ab0deb517", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6ba5c00fa488652f59d926ab0deb517");
        } else {
            OrderFlutterPlugin.findImOrderByID(this.orderId, false, new OrderAdapterManager$1$1(this, subscriber));
        }
    }
}
