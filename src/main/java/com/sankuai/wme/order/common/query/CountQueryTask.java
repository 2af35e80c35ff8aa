/*
 * Background job that runs twelve order-count queries one after another against the local
 * database. It packs the results into an int array and posts that array to the UI thread, where
 * CountResultPoster returns it to the Flutter caller.
 */
package com.sankuai.wme.order.common.query;

import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.thread.ThreadManager;

import io.flutter.plugin.common.MethodChannel;

public final class CountQueryTask implements Runnable {
    public final OrderCountQuery outer;
    public final MethodChannel.Result result;
    
    public CountQueryTask(final OrderCountQuery outerClass,
                          MethodChannel.Result result) {
        this.outer = outerClass;
        this.result = result;
    }
    
    @Override
    public void run() {
        int todayOrderCount = OrderCountQuery.countTab8Today();

        int todayRefundCount = OrderCountQuery.countRefundedToday();

        int tab7Today;
        int overdueTab1;
        int tab9;
        int tab10;
        // With the optimize flag on, the tab 7 and overdue tab 1 counts come from the tab-index
        // queries, and tabs 9 and 10 are counted. Otherwise the per-tab queries run and tabs 9 and
        // 10 report 0.
        if (OrderGrayManager.getInstance().isOptimizeOpen()) {
            tab7Today = OrderCountQuery.countTabIndexOrders();
            overdueTab1 = OrderCountQuery.countTabIndexDeliveryOrders();
            tab9 = OrderCountQuery.countTab9();
            tab10 = OrderCountQuery.countTab10();
        } else {
            tab7Today = OrderCountQuery.countTab7Today();
            overdueTab1 = OrderCountQuery.countTab1Overdue();
            tab9 = 0;
            tab10 = 0;
        }
        int pendingRefund = OrderCountQuery.countStatus8Today();
        int tab0 = OrderCountQuery.countTab0();
        int tab4 = OrderCountQuery.countTab4Pending();
        int tab6 = OrderCountQuery.countTab6();
        int tab5 = OrderCountQuery.countTab5();

        int tab3 = OrderCountQuery.countTab3();
        
        // Positions are the only labels the caller gets: index 0 is today's orders, 1 refunds, 2
        // tab 7, 3 status 8 and 4 overdue tab 1, followed by tabs 0, 4, 6, 5, 9, 10 and 3. Tabs 9
        // and 10 keep their slots even when zero, so the length stays 12.
        int[] results = new int[]{todayOrderCount, todayRefundCount, tab7Today, pendingRefund, overdueTab1, tab0,
                tab4, tab6, tab5, tab9, tab10, tab3};
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new CountResultPoster(this, results));
    }
}
