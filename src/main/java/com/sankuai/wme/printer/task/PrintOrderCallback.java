/*
 * Turns the result of the retail print-info request into a print job. On success the response
 * becomes a refund-info holder for PrintService.printRetailTemplateOrDefault. On error the order
 * goes to printTemplateOrDefault with no refund info. Both paths run the printing on a
 * ThreadManager background thread, reading the service, order and flags fixed at construction.
 */
package com.sankuai.wme.printer.task;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.OrderPrinterRefundInfoCheckBean;
import com.sankuai.wme.orderapi.bean.retail.PrinterRefundInfoHolder;
import com.sankuai.wme.thread.ThreadManager;

// 退款信息查询成功时带退款信息打印，失败时按普通模板打印，打印都在后台线程进行
final class PrintOrderCallback extends ResponseSubscriber {
    /**
     * Hook checked at the top of each method below. When PatchProxy reports support, the call goes
     * through PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final Order order;
    final PrintService service;
    final boolean isAuto;
    final boolean isTest;

    /**
     * The flags are stored in the order the caller passes them, isAuto before isTest.
     * PrintService.printOrder hands over its isAutomatically and isTest values in that order.
     */
    PrintOrderCallback(PrintService service, Order order, boolean isAuto, boolean isTest) {
        this.service = service;
        this.order = order;
        this.isAuto = isAuto;
        this.isTest = isTest;
    }

    @Override
    public void onSuccess(@NonNull BaseResponse baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "7283fbbbd2fcfa4b2881bf1f264737ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect,false,  "7283fbbbd2fcfa4b2881bf1f264737ef");
            return;
        }

        // The response is cast with no type check, so it is expected to be the check bean from the
        // print-info request. A null response queues nothing, not even the plain fallback.
        OrderPrinterRefundInfoCheckBean checkBean = (OrderPrinterRefundInfoCheckBean) baseResponse;
        if (checkBean != null) {
            handleRefundInfo(checkBean);
        }

    }

    private void handleRefundInfo(@NonNull OrderPrinterRefundInfoCheckBean checkBean) {
        if (PatchProxy.isSupport(new Object[]{checkBean}, this, changeQuickRedirect, false, "7283fbbbd2fcfa4b2881bf1f264737ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{checkBean}, this, changeQuickRedirect, false, "7283fbbbd2fcfa4b2881bf1f264737ef");
            return;
        }
        if (checkBean != null) {

            // A holder is created even when the response has no data, so the retail print path
            // always gets a non-null holder. Its refundInfo keeps its default when data is null.
            final PrinterRefundInfoHolder canReturnBean = new PrinterRefundInfoHolder();
            if (checkBean.data != null) {

                canReturnBean.refundInfo = checkBean.data;
            }

            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                @Override
                public void run() {
                    service.printRetailTemplateOrDefault(order,canReturnBean,isAuto, isTest);

                }
            });
        }
    }

    @Override
    public void handleError(@NonNull ResponseWrapper responseWrapper) {
        if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "9bd31501cdd78ec87d764c091c6a1bc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect,false,  "9bd31501cdd78ec87d764c091c6a1bc8");
            return;
        }
        // On any request error the order is still printed, but through the plain template path,
        // which carries no refund info.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                service.printTemplateOrDefault(order, isAuto, isTest);

            }
        });
    }
}
