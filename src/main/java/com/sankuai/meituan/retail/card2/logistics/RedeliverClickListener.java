/*
 * Click handler for the delivery button of the card. It first clears a one-time intro, then sends
 * tracking chosen by the button text. After that it shows a refund tip, or a not-available toast
 * for a pre-order, or hands off to OrderLogisticsCard.handleDeliveryClick.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

final class RedeliverClickListener implements View.OnClickListener {

    private final OrderLogisticsCard orderCard;

    private final Context context;

    private final Order order;

    private final String pageName;

    RedeliverClickListener(OrderLogisticsCard orderCard, Context context, Order order, String pageName) {
        this.orderCard = orderCard;
        this.context = context;
        this.order = order;
        this.pageName = pageName;
    }

    @Override
    public final void onClick(View v) {
        // Hiding the divider and clearing the flag happen once; later clicks see the flag off and
        // skip this block.
        if (RetailInfoHelper.getLocalSPForPoi().canShowSpecialIndividualDeliveryIntro()) {
            this.orderCard.bottomDivider.setVisibility(View.GONE);
            RetailInfoHelper.getLocalSPForPoi().setShowSpecialIndividualDeliveryIntro(false);
        }

        // The view must be a TextView. If its text equals the redeliver button string, one event
        // id is sent; any other text sends the other id.
        OrderTrackReporter.reportOrderPageView(TextUtils.equals(((TextView) v).getText(), this.context.getString(R.string.retail_order_logistics_redeliver_button)) ? "b_ixvoza_online_e_392gm3nx_mc" : "b_ixvoza_online_e_wsw38028_mc", this.order);
        // This extra event is sent only while the delivery label flipper is visible.
        if (this.orderCard.deliveryLabelFlipper.getVisibility() == View.VISIBLE) {
            OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_4opjqmmg_mc", this.order);
        }

        // If showRefundTipIfNeeded returns true, the click ends there. Otherwise a pre-order whose
        // POI info allows the not-available tip gets a view event and a toast. Every other order
        // goes to handleDeliveryClick with the page name.
        if (!OrderLogisticsCard.showRefundTipIfNeeded(this.orderCard, this.order, this.context)) {
            if (this.order.isPreOrder() && OrderLogisticsCard.getPoiInfo(this.orderCard).canShowSpecialIndividualDeliveryNotAvailableTips()) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_yrh4222t_mv").sendView();
                ToastUtils2.showToastRes(R.string.retail_order_toast_special_individual_delivery_not_available);
            } else {
                OrderLogisticsCard.handleDeliveryClick(this.orderCard, this.context, this.order, this.pageName);
            }
        }
    }
}
