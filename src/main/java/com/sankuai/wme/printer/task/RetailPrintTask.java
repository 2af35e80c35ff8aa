package com.sankuai.wme.printer.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.retail.RetailPrintInfo;

public final class RetailPrintTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderPrintInfoCallback callback;
    public final RetailPrintInfo retailInfo;


    public RetailPrintTask(OrderPrintInfoCallback callback, RetailPrintInfo retailInfo) {
        this.callback = callback;
        this.retailInfo = retailInfo;
    }

    @Override
    public final void run() {
        // Runs the retail print on the service held by the callback, passing the fetched info
        // through the static bridge.
        PrintService.printRetailOrderStatic(callback.service, callback.order, retailInfo, callback.isTest, callback.isAuto);
    }
}
