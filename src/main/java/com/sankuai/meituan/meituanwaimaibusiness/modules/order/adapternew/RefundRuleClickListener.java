/*
 * Shows one refund's pricing rule in an alert dialog when the amount-rule link in a
 * RefundListAdapter row is tapped. The title depends on whether PoiLicenseHelper reports a retail
 * POI. The message is the refund's priceRule, and the adapter's context hosts the dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.AppLogger;

public final class RefundRuleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured per row at bind time, so each link shows its own entry's priceRule.
     */
    public final RefundInfo info;
    public final RefundListAdapter adapter;

    public RefundRuleClickListener(RefundListAdapter adapter, RefundInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        AppLogger.logDebug("get the refund rule dialog");
        String title;
        // Retail POIs get a title that speaks of goods, and others a title that speaks of dishes;
        // the rest of the dialog is the same.
        if (PoiLicenseHelper.isRetailPoi()) {
            title = "退款商品计价规则";
        } else {
            title = "退款菜品计价规则";
        }
        final WmAlertDialog refundRule = new WmAlertDialog.Builder(adapter.context)
                .setTitle(title)
                .setMessage(info.priceRule)
                .setNegativeButton(adapter.context.getString(R.string.order_alert_i_know), null)
                .create();
        // Set not cancelable, so back press and outside taps do not close the dialog.
        refundRule.setCancelable(false);
        refundRule.show();
    }
}
