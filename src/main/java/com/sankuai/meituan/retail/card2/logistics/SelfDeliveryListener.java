/*
 * Click handler for self-delivery. It records the action as started, reports a track event, and
 * attaches a DistributePresenter built from the context and order with the card as its view.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card2.prepare.DistributePresenter;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.order.OrderActionRecorder;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Self-delivery button handler: it runs DistributePresenter for this order.
 */
final class SelfDeliveryListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderLogisticsCard host;
    private final Order order;
    private final Context context;

    SelfDeliveryListener(OrderLogisticsCard host, Order order, Context context) {
        this.host = host;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // true marks the start of the action, under the retail_self_delivery key.
        OrderActionRecorder.getInstance().record("retail_self_delivery", true);
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_6funfmhf_mc", order);
        DistributePresenter useCase = new DistributePresenter(context, order);
        // Assigned before attach, so the presenter already has the card as its view when
        // PresenterManager takes it.
        useCase.view = host;
        PresenterManager.getInstance().attach(useCase);
    }
}
