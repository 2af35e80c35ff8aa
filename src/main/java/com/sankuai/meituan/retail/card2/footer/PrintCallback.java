/*
 * Passes the printer's result to one footer card. Error types 2 and 3 make the card dispatch its
 * action, and type 2 also rebinds it first. A success marks the printed id as pending through
 * addPendingStatic, so the print button shows the printing state for five seconds.
 */
package com.sankuai.meituan.retail.card2.footer;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.print.PrintResultCallback;

public final class PrintCallback implements PrintResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderFooterCard2 card;

    public PrintCallback(OrderFooterCard2 card) {
        this.card = card;
    }

    @Override
    public final void onPrintError(int printLibType) {

        if (printLibType == 2) {

            card.notifyDataChanged();
            card.dispatchAction();

        } else if (printLibType == 3) {
            card.dispatchAction();
        }
    }

    @Override
    public final void onPrintSuccess(long orderId) {

        OrderFooterCard2.addPendingStatic(card, orderId);
    }
}
