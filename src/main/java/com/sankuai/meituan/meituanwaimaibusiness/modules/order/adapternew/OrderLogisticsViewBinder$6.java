/*
 * Click listener for cancelling delivery. After reporting the tap it takes one of three paths: a
 * PhfHelper dialog for orders whose isPhfMain is true, or a WmAlertDialog for logistics that
 * isQikeThirdPartyDistributed flags. Any other order gets an immediate cancelDelivery call. Both
 * dialogs call cancelDelivery only from their button listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.text.TextResources;

public final class OrderLogisticsViewBinder$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder binder;
    public final Context context;
    public final Order order;
    public final OrderLogistics logistics;

    public OrderLogisticsViewBinder$6(OrderLogisticsViewBinder orderLogisticsViewBinder, Context context, Order order, OrderLogistics orderLogistics) {
        this.binder = orderLogisticsViewBinder;
        this.context = context;
        this.order = order;
        this.logistics = orderLogistics;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderBinderUtil.reportOrderTab(this.context, OrderLogisticsViewBinder.getViewType(this.binder), "", "");
        // The isPhfMain test comes first, so a main order whose logistics are also third-party
        // distributed gets the PhfHelper dialog.
        if (this.order.isPhfMain()) {
            PhfHelper.showDialog(this.context, null, PhfHelper.getCancelDeliveryMessage(this.order), new OrderLogisticsViewBinder$6$1(this), null);
        } else if (LogisticsDispatchChecks.isQikeThirdPartyDistributed(this.logistics)) {
            // The cancel action sits on the negative button, and the positive button has no
            // listener. This dialog is built with the binder's getContextH and getContextI values
            // rather than the captured context.
            new WmAlertDialog.Builder(OrderLogisticsViewBinder.getContextH(this.binder)).setMessage(TextResources.getString(R.string.order_delivery_cancel_tip)).setNegativeButton(OrderLogisticsViewBinder.getContextI(this.binder).getString(R.string.btn_delivery_cancel_sure), new OrderLogisticsViewBinder$6$2(this)).setPositiveButtonRes(R.string.btn_delivery_cancel_back, null).create().show();
        } else {
            // When neither condition holds, delivery is cancelled at once with no confirmation.
            OrderLogisticsViewBinder.cancelDelivery(this.binder, this.order);
        }
    }
}
