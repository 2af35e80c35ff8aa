/*
 * Shows a fee-detail dialog for an order's logistics, but only when isDeliveryEnabled is true and
 * isRiderDispatched is false for the logistics record. In any other case the click does nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderLogisticsDetailView;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.widget.dialog.CloseDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

public final class OrderLogisticsViewBinder$11 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final OrderLogistics val$logistics;
    public final Order val$order;
    public final OrderLogisticsViewBinder this$0;

    public OrderLogisticsViewBinder$11(
            OrderLogisticsViewBinder orderLogisticsViewBinder,
            OrderLogistics orderLogistics,
            Context context,
            Order order) {
        this.this$0 = orderLogisticsViewBinder;
        this.val$logistics = orderLogistics;
        this.val$context = context;
        this.val$order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both checks must pass. Because of short-circuit evaluation, the dispatch check is
        // skipped when delivery is not enabled.
        if (PoiLicenseHelper.isDeliveryEnabled()
                && !LogisticsDispatchChecks.isRiderDispatched(this.val$logistics)) {
            // The Activity cast is reached only inside this branch. The dialog body is a new
            // detail view built from the order on every click, and null is passed as the fourth
            // argument.
            new CloseDialog((Activity) this.val$context, this.val$context.getString(R.string.logistics_fee_detail), OrderLogisticsDetailView.createView(this.val$context, this.val$order), null).show();
        }
    }
}
