/*
 * Records how a batch of new order ids arrived. Each method maps an arrival-source code to an
 * order code and passes it with the comma-joined ids to updateOrder; reportOrderReceive also
 * counts the arrival in OrderReceiveMetrics. When no usable source code is found, both fall back
 * to the entry for key 2. Exceptions are logged under TAG and not rethrown, so the caller keeps
 * running.
 */
package com.sankuai.wme.order.common.sync.polling;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderCodes;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 指纹埋点等
 */
public final class NewOrderFingerReport {
    
    public static final String TAG = "NewOrderFingerReportUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-252881892196764330L);
    }

    /**
     * 上报新订单到达的埋点数据
     *
     * @param orderListener 不同来源的新订单标记
     * @param viewIds       下载到的新订单号列表
     */
    public static void reportOrderReceive(final Set<Integer> orderListener, final String viewIds) {
        if (PatchProxy.isSupport(new Object[]{orderListener, viewIds}, null, changeQuickRedirect, true, "08ba55137e12984e521fe437a8d1755c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderListener, viewIds}, null, changeQuickRedirect, true, "08ba55137e12984e521fe437a8d1755c");
            return;
        }
        try {
            boolean hasType = false;
            // A null or empty set goes straight to the fallback below.
            if (orderListener != null && orderListener.size() > 0) {
                // Because of the break, only the first element in the set's iteration order is
                // checked, so with several sources the one used depends on that order.
                for (Integer type : orderListener) {
                    if (OrderCodes.ORDER_TYPE_CODES.containsKey(type)) {
                        OrderApi.getOrderOperations().updateOrder(OrderCodes.ORDER_TYPE_CODES.get(type), viewIds, 0, null);
                        OrderReceiveMetrics.reportCount(getReceiveTypeName(type), null);
                        hasType = true;
                    }
                    break;
                }
            }
            // Example: a set holding only 9, where 9 is not a key, is reported through key 2 with
            // the extra info "type" set to "2".
            if (!hasType) {
                OrderApi.getOrderOperations().updateOrder(OrderCodes.ORDER_TYPE_CODES.get(2), viewIds, 0, null);
                Map<String, String> extraInfos = new HashMap<>();
                extraInfos.put("type", String.valueOf(2));
                OrderReceiveMetrics.reportCount("orderReceiveDefalt", extraInfos);
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
    }

    /**
     * 新版本转化
     */
    public static void reportOrderReceiveCompat(final Set<Integer> orderListener, final String viewIds) {
        if (PatchProxy.isSupport(new Object[]{orderListener, viewIds}, null, changeQuickRedirect, true, "bdc65d96a82ddbe364411f34d234ea89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderListener, viewIds}, null, changeQuickRedirect, true, "bdc65d96a82ddbe364411f34d234ea89");
            return;
        }
        // Same flow as reportOrderReceive, but codes come from ORDER_STATUS_CODES and no metric is
        // reported.
        try {
            boolean hasType = false;
            if (orderListener != null && orderListener.size() > 0) {
                for (Integer type : orderListener) {
                    if (OrderCodes.ORDER_STATUS_CODES.containsKey(type)) {
                        OrderApi.getOrderOperations().updateOrder(OrderCodes.ORDER_STATUS_CODES.get(type), viewIds, 0, null);
                        hasType = true;
                    }
                    break;
                }
            }
            if (!hasType) {
                OrderApi.getOrderOperations().updateOrder(OrderCodes.ORDER_STATUS_CODES.get(2), viewIds, 0, null);
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
    }

    /**
     * Gives the metric name for source codes 1 to 7 and null for any other code;
     * reportOrderReceive only calls it with codes that are keys of ORDER_TYPE_CODES.
     */
    public static String getReceiveTypeName(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "af933c170630f189040e3d005cfdba82", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "af933c170630f189040e3d005cfdba82");
        }
        switch (type) {
            case 1:
                return "orderReceivePush";
            case 2:
                return "orderReceivePolling";
            case 3:
                return "orderReceiveRefresh";
            case 4:
                return "orderReceiveLight";
            case 5:
                return "orderReceiveAwaken";
            case 6:
                return "orderReceiveShark";
            case 7:
                return "orderReceiveFirst";
            default:
                return null;
        }
    }
}
