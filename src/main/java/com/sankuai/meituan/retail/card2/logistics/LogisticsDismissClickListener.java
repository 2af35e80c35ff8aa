/*
 * Click handler that closes the card's dialog, fetched through OrderLogisticsCard.getDialog at
 * click time rather than held here.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.view.View;

final class LogisticsDismissClickListener implements View.OnClickListener {

    private final OrderLogisticsCard orderCard;

    LogisticsDismissClickListener(OrderLogisticsCard orderCard) {
        this.orderCard = orderCard;
    }

    @Override
    public final void onClick(View v) {
        OrderLogisticsCard.getDialog(this.orderCard).dismiss();
    }
}
