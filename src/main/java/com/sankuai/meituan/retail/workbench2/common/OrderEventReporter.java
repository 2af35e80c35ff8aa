/*
 * Turns order list callbacks into monitoring reports. onRefresh and onFinish record the start and
 * end of one load under the same event key, and onFinish then calls report(), so each load is
 * expected to run onRefresh, then onOrders, then onFinish. onOrders and onResult send one chain
 * event per order with a positive view_id, but only while enabled is true. The other callbacks
 * report regardless of that flag. Each method first asks PatchProxy and, if a patch applies, hands
 * the call over and skips its own body.
 */
package com.sankuai.meituan.retail.workbench2.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

/**
 * 订单加载、订单变化及接单事件的监控上报
 */
public final class OrderEventReporter implements OrderCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2024759005436400715L);
    }

    /**
     * Set from the constructor's isDebugMode argument and still writable afterwards. It gates only
     * onOrders and onResult.
     */
    public boolean enabled;

    public OrderEventReporter(boolean isDebugMode) {
        enabled = isDebugMode;
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af56e0504ffcb9ad734bae3a0dcfe89c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af56e0504ffcb9ad734bae3a0dcfe89c");
            return;
        }
        // Marks the start of a load, recorded even when enabled is false.
        MonitorManager2.getInstance()
                .recordEvent("order_list_fragment_order_load_event", "start");
    }

    @Override
    public final void onOrders(List<Order> orders) {
        if (PatchProxy.isSupport(new Object[]{orders}, this, changeQuickRedirect, false, "0d216262e803fe0671c20408595164c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orders}, this, changeQuickRedirect, false, "0d216262e803fe0671c20408595164c1");
            return;
        }
        if (!enabled) {
            return;
        }
        // A null or empty list reports nothing. Null entries and orders with a view_id of zero or
        // less are skipped, so orders with view_ids 5, 0 and 9 produce two events.
        if (!CollectionUtil.isEmpty(orders)) {
            for (Order order : orders) {
                if (order != null && order.view_id > 0) {
                    ChainMonitorManager2.reportEvent(
                            new ChainEventReportInfo("native侧订单逻辑",
                                    "module_order_new_show",
                                    "order_query",
                                    " onQueryComplete order_status: " + order.order_status,
                                    "" + order.view_id)
                    );
                }
            }
        }
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad7e960652f9909d6270913127d4ae71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad7e960652f9909d6270913127d4ae71");
            return;
        }
        // The end mark is recorded first and report() is called after it, closing the load that
        // onRefresh opened.
        MonitorManager2.getInstance()
                .recordEvent("order_list_fragment_order_load_event", "end");
        MonitorManager2.getInstance().report();
    }

    @Override
    public final void onDeleteById(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "3b27d608bde3ee42817dea98e49e266b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "3b27d608bde3ee42817dea98e49e266b");
            return;
        }
        // Uses a fixed description and sends the order id as the last field, converted with
        // String.valueOf.
        ChainMonitorManager2.reportEvent(
                new ChainEventReportInfo(
                        "native侧订单逻辑",
                        "module_order_print",
                        "accept_order",
                        "AcceptOrderListener onSuccess",
                        String.valueOf(id)
                )
        );
    }

    @Override
    public final void onStatusChange(long id, String status) {
        if (PatchProxy.isSupport(new Object[]{new Long(id), status}, this, changeQuickRedirect, false, "e0acda57f348e04ee599e8107534dbff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), status}, this, changeQuickRedirect, false, "e0acda57f348e04ee599e8107534dbff");
            return;
        }
        // Same module and step as onDeleteById, but with the caller's status text as the
        // description, so the two reports differ only in that text.
        ChainMonitorManager2.reportEvent(
                new ChainEventReportInfo(
                        "native侧订单逻辑",
                        "module_order_print",
                        "accept_order",
                        status,
                        String.valueOf(id)
                )
        );
    }

    @Override
    public final void onResult(Object result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "7dec810ac889c6a7d50b625d6e5a8c6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "7dec810ac889c6a7d50b625d6e5a8c6c");
            return;
        }
        if (!enabled) {
            return;
        }
        // Results that are not an Order, including null, fail the instanceof test and are ignored.
        if (result instanceof Order) {
            Order order = (Order) result;
            // Orders without a positive view_id are dropped, matching the filter in onOrders.
            if (order.view_id > 0) {
                ChainMonitorManager2.reportEvent(
                        new ChainEventReportInfo(
                                "native侧订单逻辑",
                                "module_order_new_show",
                                "order_change",
                                " mObserver update - order_status :" + order.order_status,
                                "" + order.view_id
                        )
                );
            }
        }
    }
}
