/*
 * Takes the response of a refund-info request for an order and moves printing onto a background
 * thread. On success the response becomes an OrderPrinterRefundInfoCheckBean, its data goes into a
 * PrinterRefundInfoHolder, and a RetailPrintTask is queued. On error an OrderPrintTask prints the
 * order without that info. Both tasks read service, order, isAuto and isTest back from this
 * callback.
 */
package com.sankuai.wme.printer.task;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.OrderPrinterRefundInfoCheckBean;
import com.sankuai.wme.orderapi.bean.retail.PrinterRefundInfoHolder;
import com.sankuai.wme.thread.ThreadManager;

public final class OrderPrintInfoCallback extends ResponseCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are public and final so the print tasks can read them directly from the
     * callback they receive.
     */
    public final PrintService service;
    public final Order order;
    public final boolean isTest;
    public final boolean isAuto;


    /**
     * The constructor takes isTest before isAuto, while both print calls take isAuto before
     * isTest.
     */
    public OrderPrintInfoCallback(PrintService service, Order order, boolean isTest, boolean isAuto) {
        this.service = service;
        this.order = order;
        this.isAuto = isAuto;
        this.isTest = isTest;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // The cast expects the request to parse into this bean type; any other response type
        // throws ClassCastException here.
        OrderPrinterRefundInfoCheckBean bean = (OrderPrinterRefundInfoCheckBean) baseResponse;
        handleResponse(bean);
    }

    @Override
    public final void onError(@NonNull ResponseError wmNetworkError) {
        Object[] objArr = {wmNetworkError};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch is registered in changeQuickRedirect, PatchProxy runs it instead and the body
        // below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bd31501cdd78ec87d764c091c6a1bc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bd31501cdd78ec87d764c091c6a1bc8");
            return;
        }
        // Without refund info, fall back to printing the order as is
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new OrderPrintTask(this));
    }

    private void handleResponse(@NonNull OrderPrinterRefundInfoCheckBean bean) {
        Object[] objArr = {bean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7283fbbbd2fcfa4b2881bf1f264737ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7283fbbbd2fcfa4b2881bf1f264737ef");
            return;
        }
        if (bean != null) {
            PrinterRefundInfoHolder retailInfo = new PrinterRefundInfoHolder();
            // When data is null the holder still goes to the retail task, with refundInfo left at
            // its default.
            if (bean.data != null) {
                retailInfo.refundInfo = bean.data;
            }
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new RetailPrintTask(this, retailInfo));
        }
    }
}
