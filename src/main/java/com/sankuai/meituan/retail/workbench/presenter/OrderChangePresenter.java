package com.sankuai.meituan.retail.workbench.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the logistics order page (RetailOrderLogisticsFragment): the orders since the logistics
 * cut-off with the page's status filter (6 by default), read from the order table as the newer
 * workbench's logistics page does (OrderQueries.timeQuery). While registered, OrderChangeReceiver keeps the
 * shown list (reminderOrders) up to date with changed orders.
 */
public class OrderChangePresenter extends OrderDbPresenter {

    /** The orders shown; OrderChangeReceiver moves changed orders in and out of it. */
    public final List<Order> reminderOrders = new ArrayList<>();
    private int filterType = 6;
    private OrderChangeReceiver receiver;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @Override
    protected OrderQueries.OrderQuery getQuery() {
        return OrderQueries.timeQuery(OrderDbUtils.getLogisticsCutoffSeconds(), filterType);
    }

    @Override
    protected ArrayList<Order> filterOrders(ArrayList<Order> orders) {
        reminderOrders.clear();
        if (orders != null) {
            reminderOrders.addAll(orders);
        }
        return orders;
    }

    public boolean isDataEmpty() {
        return reminderOrders.isEmpty();
    }

    /** Shows reminderOrders again after OrderChangeReceiver changed it. */
    public void refreshOrders() {
        orderList.setValue(new ArrayList<>(reminderOrders));
    }

    public PresenterContract.View2 getView() {
        return (PresenterContract.View2) view;
    }

    /** Starts hearing logistics order changes. */
    public void register(Context context) {
        if (context == null) {
            return;
        }
        if (receiver == null) {
            receiver = new OrderChangeReceiver(this);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED"));
    }

    /** Stops hearing logistics order changes. */
    public void unregister(Context context) {
        if (context == null || receiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
