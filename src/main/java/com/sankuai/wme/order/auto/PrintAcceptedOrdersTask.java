/*
 * A background task that loads ended orders through OrderDbUtils and then adds each one to the
 * IPrint queue from OrderApi. Orders whose view_id is in GetNewOrderUtil.pendingInsertIds are left
 * out of this batch.
 */
package com.sankuai.wme.order.auto;

import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.GetNewOrderUtil;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.thread.ThreadManager;

import java.util.ArrayList;

public final class PrintAcceptedOrdersTask extends ThreadManager.ThreadTask<Void, ArrayList<Order>> {

    private final AutoAcceptManager manager;

    public PrintAcceptedOrdersTask(AutoAcceptManager manager) {
        this.manager = manager;
    }

    @Override
    public final ArrayList<Order> doInBackground(Void aVoid) {
        // Runs as the task's background step, so the database read happens off the thread that
        // called execute.
        return OrderDbUtils.getEndedOrders();
    }

    @Override
    public final void onPostExecute(ArrayList<Order> orderList) {
        printOrderList(orderList);
    }

    private void printOrderList(ArrayList<Order> orderList) {
        // A null or empty list, or a null IPrint, ends the task with nothing queued.
        if (orderList != null && orderList.size() > 0) {
            IPrint print = OrderApi.getPrint();
            if (print != null) {
                for (int i = 0; i < orderList.size(); i++) {
                    // The id check is repeated for every order, so only the matching orders are
                    // skipped and the rest are still queued.
                    if (!GetNewOrderUtil.pendingInsertIds.contains(orderList.get(i).view_id)) {
                        print.addOrderToQueue(orderList.get(i));
                    }
                }
            }
        }
    }
}
