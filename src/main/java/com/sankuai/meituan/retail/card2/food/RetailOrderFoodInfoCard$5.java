/*
 * Click listener that opens the fee tips dialog for the user's total paid amount. The context and
 * order are fixed at construction, while userPayTotalAmountTipsInfo is read through
 * val$order.orderChargeBusiness at each click. orderChargeBusiness must be non-null by then.
 */
package com.sankuai.meituan.retail.card2.food;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderFoodInfoCard$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailOrderFoodInfoCard this$0;
    public final Context val$context;
    public final Order val$order;

    public RetailOrderFoodInfoCard$5(RetailOrderFoodInfoCard retailOrderFoodInfoCard, Context context, Order order) {
        this.this$0 = retailOrderFoodInfoCard;
        this.val$context = context;
        this.val$order = order;
    }

    @Override
    public final void onClick(final View view) {
        OrderActionUtils.showFeeTipsDialog(this.val$context, this.val$order.orderChargeBusiness.userPayTotalAmountTipsInfo);
    }
}
