/*
 * Sends in-process local broadcasts that say an order, the order count or an order's content has
 * changed, always with the application from AppEnv as the context. broadcastOrderChanged sends its
 * intent only for a non-null pre-order and then calls broadcastOrderCountChanged. The count change
 * goes out twice under one action: through LocalBroadcastManager with the submit type, and through
 * BroadcastUtil with no map.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.BroadcastUtil;

public final class OrderBroadcasts {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The methods put their extras under string literals equal to these keys, so receivers can
     * read the extras with these constants.
     */
    public static final String ORDER_KEY = "order_key";
    public static final String ORDER_ID_KEY = "order_id_key";
    private static final String ORDER_CONTENT_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_ORDER_CONTENT_CHANGED";
    public static final String ORDER_SUBMIT_TYPE_KEY = "order_submit_type";

    static {
        Paladin.record(1898643433314857190L);
    }

    public static void broadcastOrderChanged(@Nullable Order order, @NonNull String submitType) {
        Object[] objArr = {order, submitType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, the dispatch runs in place of the body
        // below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "de9a023e82114f829e08f8b087d59f8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "de9a023e82114f829e08f8b087d59f8c");
        } else if (order != null && order.isPreOrder()) {
            // Only reached for a non-null pre-order; a null order or any other order sends
            // nothing, not even the count broadcast.
            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED");
            intent.putExtra("order_key", order);
            LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
            // Each order-changed broadcast is followed by a count broadcast carrying the same
            // submit type.
            broadcastOrderCountChanged(submitType);
        }
    }

    public static void broadcastOrderCountChanged(@NonNull String submitType) {
        Object[] objArr = {submitType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f52d7075047a81387187fd634525f07a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f52d7075047a81387187fd634525f07a");
            return;
        }
        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_COUNT_CHANGED");
        intent.putExtra("order_submit_type", submitType);
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
        // Sent a second time through BroadcastUtil with a null map, so receivers of that channel
        // get the action with no extras.
        BroadcastUtil.sendMapBroadcast("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_COUNT_CHANGED", null);
    }

    public static void broadcastOrderContentChanged(long orderId) {
        Object[] objArr = {new Long(orderId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f9e549bb58b54bf503c2ad701e6845b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f9e549bb58b54bf503c2ad701e6845b3");
            return;
        }
        Intent intent = new Intent(ORDER_CONTENT_CHANGED);
        // Stored as a long extra, so receivers must read it with getLongExtra under ORDER_ID_KEY.
        intent.putExtra("order_id_key", orderId);
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }
}
