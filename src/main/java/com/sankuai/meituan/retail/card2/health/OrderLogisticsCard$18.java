/*
 * Click listener for a dialog button whose only effect is to close the dialog that raised the
 * click.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class OrderLogisticsCard$18 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsCard outer;


    public OrderLogisticsCard$18(OrderLogisticsCard orderLogisticsCard) {
        this.outer = orderLogisticsCard;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so any button wired to this listener closes the dialog.
        dialogInterface.dismiss();
    }
}
