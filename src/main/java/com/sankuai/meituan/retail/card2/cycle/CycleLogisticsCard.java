/*
 * Order card that shows the delivery status of a cycle order's current cycle and, while that cycle
 * is still waiting, offers a send button. bindOrderWithFlags hides the card for non-cycle orders
 * or those without cycleBuy; otherwise it picks a status text, decides whether the button shows
 * and wires it to sendFood. On both paths it calls refreshCollectEntry with whether the card is
 * shown. When CollectorGrayManager's gray flag is set, refreshCollectEntry posts a report task.
 * sendFood runs OrderStatusUseCase with a SendFoodCallback, which refreshes the card on success.
 */
package com.sankuai.meituan.retail.card2.cycle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.collect.CollectorGrayManager;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.workbench2.usecase.OrderStatusUseCase;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.RetailCycleBuy;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

public final class CycleLogisticsCard extends BaseOrderCard {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView tvLogisticsStatus;

    /**
     * Shown only while the cycle's status is 0 and order_status is not 9. Otherwise it is
     * INVISIBLE, so it keeps its space in the layout.
     */
    public BRooButton btnSend;

    static {
        Paladin.record(-6072711390972029069L);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        tvLogisticsStatus = (TextView) view.findViewById(R.id.tv_logistics_status);
        btnSend = (BRooButton) view.findViewById(R.id.btn_send);
    }

    @Override
    public int getType2() {
        return Paladin.trace(R.layout.retail_order_card_item_cycle_logistics);
    }

    @Override
    public void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean z, boolean z2, int i) {
        if (OrderUtils.isCycleOrder(order) && order.cycleBuy != null) {
            this.view.setVisibility(View.VISIBLE);
            RetailCycleBuy retailCycleBuy = order.cycleBuy;
            // The cycle is labelled as current when TimeUtil2.isSameDayAsServer accepts its time.
            // Otherwise it is labelled by index; for example, index 4 is formatted into the
            // other-index string.
            String string = TimeUtil2.isSameDayAsServer(order.cycleBuy.getDateTimeInMillions()) ? TextResources.getString(R.string.retail_order_cycle_current) : TextResources.getFormattedString(R.string.retail_order_cycle_other_index, Integer.valueOf(retailCycleBuy.index));
            // Only statuses 0, 20, 40 and 100 have a text; any other status leaves
            // tvLogisticsStatus unchanged.
            if (retailCycleBuy.status == 0) {
                this.tvLogisticsStatus.setText(TextResources.getFormattedString(R.string.retail_order_cycle_logistics_status, string));
            } else if (retailCycleBuy.status == 20) {
                this.tvLogisticsStatus.setText(TextResources.getFormattedString(R.string.retail_order_cycle_logistics_status1, string));
            } else if (retailCycleBuy.status == 40) {
                this.tvLogisticsStatus.setText(TextResources.getFormattedString(R.string.retail_order_cycle_logistics_status2, string));
            } else if (retailCycleBuy.status == 100) {
                this.tvLogisticsStatus.setText(TextResources.getFormattedString(R.string.retail_order_cycle_logistics_status3, string));
            }
            // The button needs status 0, the state that gets the first status text, and any
            // order_status other than 9.
            boolean z3 = retailCycleBuy.status == 0 && order.order_status != 9;
            this.btnSend.setVisibility(z3 ? View.VISIBLE : View.INVISIBLE);
            // A listener is attached only when the button is shown.
            if (z3) {
                this.btnSend.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        CycleLogisticsCard.this.sendFood(order, context);
                    }
                });
            }
            // Reports with true because the card is visible on this path.
            refreshCollectEntry(order, true);
            return;
        }
        this.view.setVisibility(View.GONE);
        // The hidden path still reports, with false, so the collector hears about every bind.
        refreshCollectEntry(order, false);
    }

    /**
     * The boolean is boxed as a Byte for the PatchProxy argument array. With the gray flag off,
     * only a log line is written. With it on, the report task is posted to the view's queue, so it
     * runs after the current binding returns rather than inside it.
     */
    private void refreshCollectEntry(Order order, boolean z) {
        Object[] objArr = {order, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6def5720daa16a3943ad74675b82eaec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6def5720daa16a3943ad74675b82eaec");
        } else if (!CollectorGrayManager.getInstance().gray) {
            AppLogger.logInfo("CollectorGrayManager", "isGray is false");
        } else {
            this.view.post(new CycleBuyLogisticsCollectReporter.LogisticsReportTask(this, order, z));
        }
    }

    private void sendFood(@NonNull Order order, @NonNull Context context) {
        Object[] objArr = {order, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0c9dd5203cf61d0fa03e07a8a55b055", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0c9dd5203cf61d0fa03e07a8a55b055");
            return;
        }
        // Nothing happens unless the context is a FragmentActivity, needed as the callback's
        // lifecycle owner, and the order still has cycleBuy.
        if ((context instanceof FragmentActivity) && order.cycleBuy != null) {
            // Dispatches a please-wait text before the request; SendFoodCallback calls
            // dispatchAction when the request reports back.
            dispatchText("请稍后");
            OrderStatusUseCase.OrderDeliveryParams orderDeliveryParams = new OrderStatusUseCase.OrderDeliveryParams();
            orderDeliveryParams.orderId = order.view_id;
            // The cycle's index is sent in the deliveryType field.
            orderDeliveryParams.deliveryType = order.cycleBuy.index;
            new OrderStatusUseCase(context, order).execute(orderDeliveryParams, new SendFoodCallback(this, (FragmentActivity) context, context));
        }
    }
}
