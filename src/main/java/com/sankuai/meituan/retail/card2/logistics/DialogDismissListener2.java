/*
 * Dialog button handler that dismisses the clicked dialog, whatever button index is passed.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.DialogInterface;

final class DialogDismissListener2 implements DialogInterface.OnClickListener {

    private final OrderLogisticsCard orderCard;

    DialogDismissListener2(OrderLogisticsCard orderCard) {
        this.orderCard = orderCard;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
