/*
 * Shows the pricing-rule text of one RefundInfo in an alert dialog after reporting the tap as a
 * page-view event with the card's order. The info is captured when the card binds a row, so each
 * row's listener shows that row's own rule even after later binds.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.RefundInfo;

final class PriceRuleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RefundOperateCard operateCard;
    private final RefundInfo info;

    PriceRuleClickListener(RefundOperateCard operateCard, RefundInfo info) {
        this.operateCard = operateCard;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = ActivityFinder.findFragmentActivity(v.getContext());
        // A view not hosted in a FragmentActivity gives the builder nothing to attach to, so the
        // tap is ignored and no event is reported.
        if (activity == null) {
            return;
        }
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_pgsxaaq7_mc", operateCard.order);
        WmAlertDialog alertDialog = new WmAlertDialog.Builder(activity)
                .setTitle("退款商品计价规则")
                .setMessage(info.priceRule)
                .setNegativeButton(v.getContext().getString(R.string.retail_order_alert_i_know), null)
                .create();
        // Back presses and outside taps don't close the dialog, leaving the single acknowledgement
        // button as the only way out.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
}
