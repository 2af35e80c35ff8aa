/*
 * Background half of the order lookup started by OrderSyncTask: doInBackground fetches the orders
 * for the presenter's wmUserId, and onPostExecute hands them back to the presenter. The orders
 * become local order cards unless the current store is a health B2C store, and the title is
 * updated from them in every case.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;

import java.util.List;

public final class OrderLoadTask extends ThreadManager.ThreadTask<Void, List<Order>> {
    private final OrderSyncTask syncTask;

    public OrderLoadTask(OrderSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public List<Order> doInBackground(Void param) {
        return loadOrdersInBackground(null);
    }

    @Override
    public void onPostExecute(List<Order> orders) {
        handleOrders(orders);
    }

    private List<Order> loadOrdersInBackground(Void param) {
        return OrderApi.getOrder().findOrders(syncTask.presenter.getWmUserId());
    }

    private void handleOrders(List<Order> orders) {
        // Card insertion is skipped for health B2C stores, while the title update below still
        // runs, even for a null or empty list.
        if (!RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
            syncTask.presenter.insertOrderMessages(orders);
        }

        syncTask.presenter.updateTitleFromOrders(orders);
    }
}
