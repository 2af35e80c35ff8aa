/*
 * Sends app-local broadcasts through LocalBroadcastManager when orders change.
 * broadcastOrderChanged sends the order itself and then a count-change broadcast carrying the
 * submit type, while broadcastOrderContentChanged sends only an order id. The EXTRA_ constants are
 * the keys that receivers read these values from.
 */
package com.sankuai.meituan.retail.card.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderBroadcastSender {
    static {
        Paladin.record(3967076245117050827L);
    }

    public static final String EXTRA_ORDER = "order_key";
    public static final String EXTRA_SUBMIT_TYPE = "order_submit_type";
    public static final String EXTRA_ORDER_ID = "order_id_key";

    /**
     * 当订单信息产生变更的时候，发送广播通知
     */
    public static void broadcastOrderChanged(@Nullable Order order, @NonNull String orderType) {
        // Null orders and orders that are not scheduled send nothing, not even the count
        // broadcast.
        if(order == null) {
            return;
        }
        if (!OrderUtils.isScheduledOrder(order)) {
            return;
        }

        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED");
        intent.putExtra(EXTRA_ORDER, order);

        LocalBroadcastManager.getInstance(AppEnv.getApplication())
                .sendBroadcast(intent);

        // The count broadcast goes out only after the order broadcast, and only for orders that
        // passed both checks above.
        broadcastOrderCountChanged(orderType);
    }

    private static void broadcastOrderCountChanged(@NonNull String orderSubmitType) {
        Intent countIntent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_COUNT_CHANGED");
        countIntent.putExtra(EXTRA_SUBMIT_TYPE, orderSubmitType);
        LocalBroadcastManager.getInstance(AppEnv.getApplication())
                .sendBroadcast(countIntent);
    }

    /**
     * Skips the scheduled-order check entirely; receivers get just the id, as a long, under
     * order_id_key.
     */
    public static void broadcastOrderContentChanged(long orderId) {
        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_ORDER_CONTENT_CHANGED");
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        LocalBroadcastManager.getInstance(AppEnv.getApplication())
                .sendBroadcast(intent);
    }
}
