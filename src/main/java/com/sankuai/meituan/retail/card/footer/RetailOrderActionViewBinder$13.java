/*
 * Click handler for the accept-and-print button. It logs the click and a chain-monitor start event
 * keyed by the order's view_id. It then decides whether to show the prepare-time dialog first,
 * using a counter kept in SpManager under the binder's getAcceptPrintCountKey. Only the dialog
 * path raises that counter. The dialog's button then calls acceptAndPrint through
 * RetailOrderActionViewBinder$13$1, while the other paths call it directly.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;

public final class RetailOrderActionViewBinder$13 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder binder;
    public final Order order;
    public final Context context;
    public final RetailOrderActionViewBinder.ViewHolder holder;
    public final BaseCardPresenter presenter;

    public RetailOrderActionViewBinder$13(RetailOrderActionViewBinder retailOrderActionViewBinder, Order order, Context context, RetailOrderActionViewBinder.ViewHolder viewHolder, BaseCardPresenter baseCardPresenter) {
        this.binder = retailOrderActionViewBinder;
        this.order = order;
        this.context = context;
        this.holder = viewHolder;
        this.presenter = baseCardPresenter;
    }

    @Override
    public final void onClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "24c5399b9c3f72c921888d2282cade26", 4611686018427387906L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "24c5399b9c3f72c921888d2282cade26");
            return;
        }
        ClickStatistics.reportClick("b_ixvoza_online_e_i3u6jaaj_mc");
        // The view_id is joined to an empty string so the report carries it as text.
        ChainMonitor.report(new ChainStartReportInfo("business_order", "module_order_print", "click_start",
                "btnAcceptPrint#onClick ", "" + this.order.view_id));
        // A missing key reads as 0, so the count starts at zero until the dialog is first shown.
        int shownCount = SpManager.getInstance().getInt(RetailOrderActionViewBinder.getAcceptPrintCountKey(), 0);
        int newCount = shownCount + 1;
        // The prepare-time dialog is shown for the first three accepts only
        if (shownCount < 3) {
            // Without store info there is no prepareMealTime to show, so the dialog is skipped and
            // the count is left as it is; a later click with info present will still show it.
            // Example: stored 2 with PoiInfo present saves 3 and shows the dialog, and the next
            // click reads 3 and goes straight to acceptAndPrint.
            PoiInfo info = PoiManager.getInstance().getPoiInfo();
            if (info != null) {
                // The count is saved before the dialog opens, so a dialog closed without accepting
                // still uses up one of the showings.
                SpManager.getInstance().putInt(RetailOrderActionViewBinder.getAcceptPrintCountKey(), newCount);
                OrderDialogUtils.showAcceptDurationDialog(this.context, info.prepareMealTime,
                        new RetailOrderActionViewBinder$13$1(this));
            } else {
                RetailOrderActionViewBinder.acceptAndPrint(this.binder, this.context, this.holder, this.order, this.presenter);
            }
        } else {
            RetailOrderActionViewBinder.acceptAndPrint(this.binder, this.context, this.holder, this.order, this.presenter);
        }
    }
}
