package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.ActivityFinder;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.text.TextResources;

public final class RetailReturnInfoVB$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfo returnInfo;
    public final RetailReturnInfoVB this$0;

    public RetailReturnInfoVB$1(RetailReturnInfoVB this$0, RetailReturnInfo retailReturnInfo) {
        this.this$0 = this$0;
        this.returnInfo = retailReturnInfo;
    }

    @Override
    public void onClick(View v) {
        // The report runs before the activity lookup, so the event is sent even when no
        // FragmentActivity is found and no dialog appears.
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_pgsxaaq7_mc", RetailReturnInfoVB.getOrder(this.this$0));
        FragmentActivity activity = ActivityFinder.findFragmentActivity(v.getContext());
        if (activity != null) {
            WmAlertDialog dialog = new WmAlertDialog.Builder(activity).setTitle(TextResources.getString(R.string.retail_order_return_product_price_rule)).setMessage(this.returnInfo.getPriceRule()).setNegativeButton(TextResources.getString(R.string.retail_order_alert_i_know), null).create();
            // Cancelable is switched off on the built dialog, after create() and before show(),
            // rather than through the builder.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
