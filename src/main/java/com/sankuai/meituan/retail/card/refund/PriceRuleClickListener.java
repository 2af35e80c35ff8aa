/*
 * Shows a refund item's goods pricing rule when its amount-rule label is tapped. It reports a
 * tracking event for the adapter's order and logs the action. It then builds an alert with a fixed
 * title, the refund's priceRule text and a single dismiss button.
 */
package com.sankuai.meituan.retail.card.refund;

import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.AppLogger;

public final class PriceRuleClickListener implements View.OnClickListener {

    private final RefundInfo info;
    private final RefundAdapter adapter;

    public PriceRuleClickListener(RefundAdapter adapter, RefundInfo refundInfo) {
        this.adapter = adapter;
        this.info = refundInfo;
    }

    @Override
    public final void onClick(View v) {
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_pgsxaaq7_mc", RefundAdapter.getOrder(adapter));
        AppLogger.logDebug("get the refund rule dialog");
        // The dialog is built on the adapter's context rather than the tapped view's context.
        WmAlertDialog orderRefundRuleDialog = new WmAlertDialog.Builder(RefundAdapter.getContext(adapter))
                .setTitle("退款商品计价规则")
                .setMessage(info.priceRule)
                .setNegativeButton(RefundAdapter.getContext(adapter).getString(R.string.retail_order_alert_i_know), null)
                .create();
        // Not cancelable, so back press and outside touches do not close it; only its button
        // dismisses it.
        orderRefundRuleDialog.setCancelable(false);
        orderRefundRuleDialog.show();
    }
}
