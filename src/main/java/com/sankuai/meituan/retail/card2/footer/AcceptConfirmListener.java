/*
 * Dialog click listener that runs the accept step of the given OrderFooterCard for the captured
 * order through OrderFooterCard.performAcceptFor. It ignores which button was clicked, and it goes
 * straight to performAccept without the preparation-time prompt.
 */
package com.sankuai.meituan.retail.card2.footer;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

public final class AcceptConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderFooterCard card;
    public final Order order;

    public AcceptConfirmListener(OrderFooterCard card, Order order) {
        this.card = card;
        this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OrderFooterCard.performAcceptFor(card, order);
    }
}
