package com.sankuai.wme.printer.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.retail.PrinterRefundInfoHolder;

public final class RetailPrintTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderPrintInfoCallback callback;
    public final PrinterRefundInfoHolder retailInfo;


    public RetailPrintTask(OrderPrintInfoCallback callback, PrinterRefundInfoHolder retailInfo) {
        this.callback = callback;
        this.retailInfo = retailInfo;
    }

    @Override
    public final void run() {
        // Runs the retail print on the service held by the callback, passing the fetched info on.
        callback.service.printRetailTemplateOrDefault(callback.order, retailInfo, callback.isAuto, callback.isTest);
    }
}
