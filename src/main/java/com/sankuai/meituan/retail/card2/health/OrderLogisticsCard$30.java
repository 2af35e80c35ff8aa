/*
 * Click handler that dismisses the dialog held by the enclosing card. The dialog is read through
 * OrderLogisticsCard.getDialog at click time rather than captured at construction.
 */
package com.sankuai.meituan.retail.card2.health;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class OrderLogisticsCard$30 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsCard outer;


    public OrderLogisticsCard$30(OrderLogisticsCard orderLogisticsCard) {
        this.outer = orderLogisticsCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderLogisticsCard.getDialog(this.outer).dismiss();
    }
}
