/*
 * Click handler for the card's print button. It records the tap twice, as a click statistic and as
 * an order track event carrying the binder's report parameters. For an order booked for another
 * day it turns to a reminder dialog. Otherwise it marks printing as started and prints through the
 * shared print service. Results come back through RetailOrderActionViewBinder$2$1.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;

public final class RetailOrderActionViewBinder$2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder binder;
    public final Context context;
    public final Order order;
    public final BaseCardPresenter presenter;

    public RetailOrderActionViewBinder$2(RetailOrderActionViewBinder retailOrderActionViewBinder, Context context, Order order, BaseCardPresenter baseCardPresenter) {
        this.binder = retailOrderActionViewBinder;
        this.context = context;
        this.order = order;
        this.presenter = baseCardPresenter;
    }

    @Override
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "57428b231ebcb251befe8947f1f116c8", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "57428b231ebcb251befe8947f1f116c8");
            return;
        }
        ClickStatistics.reportClick("b_ixvoza_online_e_pxu01pq6_mc");
        OrderTrackReporter.reportOrderPrintTap(this.context, this.order, RetailOrderActionViewBinder.getReportParam(this.binder));
        // delivery_btime is in seconds, hence the multiplication by 1000 for isToday; 0 or less
        // means no booked time and prints at once. A time that falls tomorrow is not today, so the
        // reminder is shown with delivery_btime_fmt.
        if (this.order.delivery_btime > 0L && !DateUtils2.isToday(this.order.delivery_btime * 1000L)) {
            RetailOrderActionViewBinder.showReminderDialog(this.binder, this.context, this.order, this.order.delivery_btime_fmt, this.presenter);
            // Returning here skips both the in-progress status and printing, leaving the next step
            // to the reminder dialog.
            return;
        }
        // Status 1 is sent before the print service is fetched, so it is sent even when getPrint
        // returns null and no callback will follow.
        this.presenter.onPrintStatus(1);
        ChainMonitor.report(new ChainStartReportInfo("business_order", "module_order_print", "click_start",
                "tvPrint#onClick ", "" + this.order.view_id));
        IPrint print = OrderApi.getPrint();
        if (print != null) {
            print.printOrderWithCallback(this.context, this.order, new RetailOrderActionViewBinder$2$1(this));
        }
    }
}
