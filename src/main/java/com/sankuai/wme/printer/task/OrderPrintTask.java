/*
 * A Runnable that prints an order without refund info, taking the service, order and flags from
 * the callback that queued it on a background thread.
 */
package com.sankuai.wme.printer.task;

import com.meituan.robust.ChangeQuickRedirect;

public final class OrderPrintTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderPrintInfoCallback callback;


    public OrderPrintTask(OrderPrintInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Fallback print without retail info.
        callback.service.printTemplateOrDefault(callback.order, callback.isAuto, callback.isTest);
    }
}
