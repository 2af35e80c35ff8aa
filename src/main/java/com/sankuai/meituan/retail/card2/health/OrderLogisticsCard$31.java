/*
 * Click handler that forwards the click to OrderLogisticsCard.performDialogAction for the
 * enclosing card; the card alone decides what that action does.
 */
package com.sankuai.meituan.retail.card2.health;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class OrderLogisticsCard$31 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsCard outer;


    public OrderLogisticsCard$31(OrderLogisticsCard orderLogisticsCard) {
        this.outer = orderLogisticsCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderLogisticsCard.performDialogAction(this.outer);
    }
}
