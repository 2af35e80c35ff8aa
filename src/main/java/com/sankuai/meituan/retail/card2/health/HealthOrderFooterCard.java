/*
 * Renders the footer of a health order card: the order time, the order's view id and a copy
 * action. bindView must run first to look up the three text views. bindOrderWithFlags then points
 * the shared copy listener at the order, attaches it and fills the texts. onOrderClick refills the
 * texts and reports a tracking event. The card always reports itself as not enabled.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.OrderClickListener;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public final class HealthOrderFooterCard extends BaseOrderCard {

    static {
        Paladin.record(6397154117999929761L);
    }

    public static final int FOOTER_TYPE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView timeView;
    public TextView idView;
    public TextView copyView;

    /**
     * 订单标识号点击监听。
     */
    public OrderClickListener copyClickListener = new OrderClickListener() {

        @Override
        public final void onClick(View view) {
            // Here this.order is the listener's own field, set in bindOrderWithFlags; until then
            // it is null and clicks do nothing.
            Order order = this.order;
            if (order != null) {
                // Acts only on the copy view's id. Such a click reports a tracking event, logs the
                // id, copies the view id as text and shows a success toast.
                if (view.getId() == R.id.tv_copy) {
                    OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_wrxy14ba_mc", order);
                    AppLogger.logDebug("RetailOrder", "copy id is " + order.view_id);
                    ApiCompatUtil.copyTextWithChannel(view.getContext(), String.valueOf(order.view_id), "YOUR_PRIVACY_TOKEN");
                    ToastUtils2.showToastRes(R.string.retail_order_string_copy_success);
                }
            }
        }
    };

    @Override
    public final int getType2() {
        // The card's type value is the footer layout's resource id, passed through Paladin.trace.
        return Paladin.trace(R.layout.retail_health_order_card_item_footer_normal);
    }

    @Override
    public final void bindView(View view) {
        // The lookups assume the layout holds tv_order_time, tv_order_id and tv_copy; fillTexts
        // and bindOrderWithFlags use the results without null checks.
        super.bindView(view);
        this.timeView = (TextView) view.findViewById(R.id.tv_order_time);
        this.idView = (TextView) view.findViewById(R.id.tv_order_id);
        this.copyView = (TextView) view.findViewById(R.id.tv_copy);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean firstFlag, boolean secondFlag, int i) {
        // There is one listener object per card, so each bind overwrites the order it will copy.
        this.copyClickListener.order = order;
        this.copyView.setOnClickListener(this.copyClickListener);
        fillTexts(context, order);
    }

    @Override
    public final void bindOrder(Context context, @NonNull Order order, int i) {
        super.bindOrder(context, order, i);
    }

    @Override
    public final void onOrderClick(Context context, @NonNull Order order, int i) {
        super.onOrderClick(context, order, i);
        // The texts are refilled from the clicked order before the click event is reported.
        fillTexts(context, order);
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_fkkx97tz_mc", order);
    }

    private void refresh(Context context, Order order) {
        fillTexts(context, order);
    }

    @Override
    public final boolean isEnabled() {
        // Always false, whatever order is bound.
        return false;
    }

    /**
     * Both lines come from formatted string resources: the preformatted order time, and the view
     * id as a decimal string, so 123 is shown as "123".
     */
    private void fillTexts(Context context, Order order) {
        this.timeView.setText(TextResources.getFormattedString(R.string.retail_order_time, order.customer_order_time_fmt));
        this.idView.setText(TextResources.getFormattedString(R.string.retail_order_id, String.valueOf(order.view_id)));
    }
}
