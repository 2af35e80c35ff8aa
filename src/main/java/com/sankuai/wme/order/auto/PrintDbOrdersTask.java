/*
 * A background task that reads unfinished orders from the common order table and queues each one
 * for printing with addCommonOrderToQueue. Any row whose view id is in
 * NewOrderPollingHelper.pendingAutoAcceptOrderIds is skipped. AutoAcceptManager starts it for
 * non-retail shops in always-on mode.
 */
package com.sankuai.wme.order.auto;

import com.sankuai.wme.order.common.db.CommonOrderDBHelper;
import com.sankuai.wme.order.common.sync.polling.NewOrderPollingHelper;
import com.sankuai.wme.orderapi.bean.common.CommonOrderTable;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.thread.ThreadManager;

import java.util.List;

public final class PrintDbOrdersTask extends ThreadManager.ThreadTask<Void, List<CommonOrderTable>> {

    private final AutoAcceptManager manager;

    public PrintDbOrdersTask(AutoAcceptManager manager) {
        this.manager = manager;
    }

    @Override
    public final List<CommonOrderTable> doInBackground(Void aVoid) {
        // The query runs in the background step, keeping the database read off the thread that
        // called execute.
        return CommonOrderDBHelper.queryUnfinishedOrders();
    }

    @Override
    public final void onPostExecute(List<CommonOrderTable> orders) {
        printOrderList(orders);
    }

    private void printOrderList(List<CommonOrderTable> commonOrderTables) {
        // Nothing is queued when the query gives null or no rows, or when OrderApi has no IPrint.
        if (commonOrderTables != null && commonOrderTables.size() > 0) {
            IPrint print = OrderApi.getPrint();
            if (print != null) {
                for (int i = 0; i < commonOrderTables.size(); i++) {
                    CommonOrderTable commonOrderTable = commonOrderTables.get(i);
                    // The check is made per row, so a pending id skips only that row and the loop
                    // carries on.
                    if (!NewOrderPollingHelper.pendingAutoAcceptOrderIds.contains(commonOrderTable.getViewId())) {
                        print.addCommonOrderToQueue(commonOrderTables.get(i));
                    }
                }
            }
        }
    }
}
