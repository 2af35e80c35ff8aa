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
        // Fallback print without retail info, going through the static bridge because printOrder
        // is private.
        PrintService.printOrderStatic(callback.service, callback.order, callback.isTest, callback.isAuto);
    }
}
