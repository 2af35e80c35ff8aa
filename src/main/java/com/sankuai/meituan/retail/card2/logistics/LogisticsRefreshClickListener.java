/*
 * Click handler that passes the card given at construction to OrderLogisticsCard.showPopup; the
 * clicked view is ignored.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.view.View;

final class LogisticsRefreshClickListener implements View.OnClickListener {

    private final OrderLogisticsCard orderCard;

    LogisticsRefreshClickListener(OrderLogisticsCard orderCard) {
        this.orderCard = orderCard;
    }

    @Override
    public final void onClick(View v) {
        OrderLogisticsCard.showPopup(this.orderCard);
    }
}
