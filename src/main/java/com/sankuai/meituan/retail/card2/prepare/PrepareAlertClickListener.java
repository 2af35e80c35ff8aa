/*
 * Handles a button press in the alert that handleSendPrepareData builds from
 * RetailSendPrepareOrderData. The pressed button picks an entry of alertInfoList, and that entry's
 * type picks a follow-up action on the captured card, context and order. Button positions must
 * match the order in which handleSendPrepareData added the buttons.
 */
package com.sankuai.meituan.retail.card2.prepare;

import android.content.Context;
import android.content.DialogInterface;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.prepare.RetailSendPrepareOrderData;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.workbench2.common.OrderLogisticsNavigator;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

public final class PrepareAlertClickListener implements DialogInterface.OnClickListener {
    private final PrepareOrderItem outer;
    private final RetailSendPrepareOrderData data;
    private final Context context;
    private final Order order;

    public PrepareAlertClickListener(final PrepareOrderItem outer, final RetailSendPrepareOrderData data,
                                     final Context context, final Order order) {
        this.outer = outer;
        this.data = data;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = 0;
        // Positive, negative and neutral map to indexes 0, 1 and 2, the same order
        // handleSendPrepareData uses when it adds up to three buttons; any other which value
        // leaves type at 0.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                type = data.alertInfoList.get(0).type;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                type = data.alertInfoList.get(1).type;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                type = data.alertInfoList.get(2).type;
                break;
        }
        final String identity = ObjectIdentity.identityOf(context);
        // Type 0 and any unlisted type do nothing here.
        switch (type) {
            case 0:
                break;
            case 1:
                // 配送状态达到 20 及以上时提示已发配送
                if (order.logistics_status < 20) {
                    final DistributePresenter distributePresenter = new DistributePresenter(context, order);
                    // The presenter gets the card as its view before PresenterManager attaches it.
                    distributePresenter.view = outer;
                    PresenterManager.getInstance().attach(distributePresenter);
                } else {
                    ToastUtils2.showToastRes(R.string.retail_order_toast_food_has_sended);
                }
                break;
            case 2:
                // Type 2 goes through the same branching as the card's own logistics action:
                // union-refundable orders, the logistics pages, or a direct distribution request.
                outer.dispatchLogisticsAction(context, order, identity);
                break;
            case 3:
                OrderLogisticsNavigator.openLogisticsReport(context, order);
                break;
        }
    }
}
