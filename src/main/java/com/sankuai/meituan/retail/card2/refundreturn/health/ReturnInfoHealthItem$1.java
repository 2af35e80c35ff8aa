/*
 * Click listener for a return record that logs a page-view event for the owning item's order, then
 * shows a non-cancelable alert built from the FragmentActivity behind the clicked view, titled
 * with the return price rule string and carrying the record's own price rule text.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class ReturnInfoHealthItem$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem this$0;
    public final RetailReturnInfo val$info;

    public ReturnInfoHealthItem$1(ReturnInfoHealthItem returnInfoHealthItem, RetailReturnInfo retailReturnInfo) {
        this.this$0 = returnInfoHealthItem;
        this.val$info = retailReturnInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The event is reported before the activity lookup, so the click is tracked even when no
        // dialog can be shown.
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_pgsxaaq7_mc", ReturnInfoHealthItem.getOrder(this.this$0));
        FragmentActivity findFragmentActivity = ActivityFinder.findFragmentActivity(view.getContext());
        // Without a FragmentActivity there is nothing to build the dialog on, so the click ends
        // after the report.
        if (findFragmentActivity == null) {
            return;
        }
        WmAlertDialog create = new WmAlertDialog.Builder(findFragmentActivity).setTitle(TextResources.getString(R.string.retail_order_return_product_price_rule)).setMessage(this.val$info.getPriceRule()).setNegativeButton(TextResources.getString(R.string.retail_order_alert_i_know), null).create();
        // setCancelable(false) keeps cancel gestures from closing the dialog, leaving its single
        // button as the way out.
        create.setCancelable(false);
        create.show();
    }
}
