/*
 * Holds a process-wide count of orders awaiting refund handling and spreads changes to it. The
 * count changes through setRefundCount, which takes a raw number clamped at zero, and
 * setRefundCountFromOrders, which uses the list size. When the count differs from the stored one,
 * it is saved in OrderRepository, announced by a local broadcast whose refundCount extra carries
 * the new value, and a sound is played. The order-list variant also sends the orders' comma-joined
 * view ids to the order API. getOrderListJson serializes the pending refund orders read from
 * OrderDbUtils into a JSON array.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderNotificationUtil;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RefundOrderCounter {
    public static final int MAX_COUNT = 20;
    /**
     * The last count applied by either setter. Comparing against it keeps repeated equal counts
     * from broadcasting or playing sounds again.
     */
    public static int refundCount = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5103248755444496886L);
    }

    public static int getRefundCount() {
        return refundCount;
    }

    /**
     * Runs on the calling thread and touches shared static state without locking.
     */
    public static void setRefundCount(Context context, int newCount) {
        Object[] objArr = {context, Integer.valueOf(newCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "29b02717a1163c253fc24a6c6a023c07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "29b02717a1163c253fc24a6c6a023c07");
            return;
        }
        // The notification is cancelled before the unchanged-count check, so a repeated zero still
        // cancels it.
        if (newCount <= 0) {
            OrderNotificationUtil.cancelNotification(10003);
        }
        // Negative input is clamped: for -3 with refundCount already 0, startCount is 0, the
        // change is logged, and the method returns with nothing else done.
        int startCount = Math.max(newCount, 0);
        // startPlay is only used in the log line; the early return below does the actual gating.
        boolean startPlay = refundCount != startCount;
        Logger2.logInfo("setRefundOrderCount oldCount:" + refundCount + ", newCount:" + startCount + " startPlay:" + startPlay);
        if (refundCount == startCount) {
            return;
        }
        // The static count is updated first, so the sound call below receives the new value, the
        // same one sent to the repository and the broadcast.
        refundCount = startCount;
        OrderRepository.getInstance().setPendingRefundNumValue(startCount);
        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED");
        intent.putExtra("refundCount", startCount);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        SoundManager.playSoundWithCount(context, 80, refundCount);
    }

    /**
     * The count is the list's size, including any null entries, while only non-null entries
     * contribute view ids.
     */
    public static void setRefundCountFromOrders(Context context, List<OrderBaseInfo> orders) {
        Object[] objArr = {context, orders};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "27d23308ddaea129d87684af56114bb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "27d23308ddaea129d87684af56114bb6");
            return;
        }
        // A null list counts as zero orders.
        int newCount = orders != null ? orders.size() : 0;
        if (newCount <= 0) {
            OrderNotificationUtil.cancelNotification(10003);
        }
        boolean startPlay = refundCount != newCount;
        Logger2.logInfo("setRefundOrderCount oldCount:" + refundCount + ", newCount:" + newCount + " startPlay:" + startPlay);
        if (refundCount == newCount) {
            return;
        }
        refundCount = newCount;
        OrderRepository.getInstance().setPendingRefundNumValue(newCount);
        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED");
        intent.putExtra("refundCount", newCount);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        // This variant gives the sound manager the order list itself rather than the count.
        SoundManager.playSoundWithOrders(80, orders);
        // comma-separated view ids of the refund orders
        StringBuilder orderIdsSB = new StringBuilder();
        // For orders A, B and C the string is "A,B,C"; a null entry adds nothing of its own. An
        // empty or null list leaves the string empty.
        if (orders != null) {
            int numberOfOrders = orders.size();
            int lastIndex = numberOfOrders - 1;
            for (int index = 0; index < orders.size(); index++) {
                OrderBaseInfo baseInfo = orders.get(index);
                if (baseInfo != null) {
                    orderIdsSB.append(baseInfo.wmOrderViewId);
                    if (index != lastIndex) {
                        orderIdsSB.append(",");
                    }
                }
            }
        }
        // Reached only when the count differed from the stored value. A list with the same size
        // but different orders sends nothing here.
        OrderApi.getOrderOperations().updateOrder(90000, orderIdsSB.toString(), 0, null);
    }

    /**
     * Each JSON element holds an order's view_id as id, its order_status as status and its
     * pay_status. A null list gives "[]".
     */
    public static String getOrderListJson(Context context) {
        String json;
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ba3d427e38a413ade00b05c53472e4f5", 4611686018427387904L)) {
            json = (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ba3d427e38a413ade00b05c53472e4f5");
        } else {
            ArrayList<Order> orderList = OrderDbUtils.getPendingRefundOrders();
            JSONArray array = new JSONArray();
            if (orderList != null) {
                // A JSONException stops the loop but keeps the objects already added, so the
                // returned array may hold only the first few orders.
                try {
                    int size = orderList.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject object = new JSONObject();
                        object.put("id", orderList.get(i).view_id);
                        object.put("status", orderList.get(i).order_status);
                        object.put("pay_status", orderList.get(i).pay_status);
                        // Index-based put places each object at position i, matching its order in
                        // the list.
                        array.put(i, object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The list is cleared after serializing, whether or not the loop finished.
                orderList.clear();
            }
            json = array.toString();
        }
        return json;
    }
}
