/*
 * Forwards print results to an OrderFooterCard: a success marks the order as printing through
 * startPrinting, error code 2 refreshes the card and dispatches its action, code 3 only
 * dispatches, and other codes are ignored.
 */
package com.sankuai.meituan.retail.card2.virtual;

import com.sankuai.wme.orderapi.print.PrintResultCallback;

public final class PrintCallback implements PrintResultCallback {

    private final OrderFooterCard owner;

    public PrintCallback(OrderFooterCard owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrintSuccess(long orderId) {
        OrderFooterCard.startPrinting(owner, orderId);
    }

    @Override
    public final void onPrintError(int error) {
        if (error == 2) {
            owner.notifyDataChanged();
            owner.dispatchAction();
        } else if (error == 3) {
            owner.dispatchAction();
        }
    }
}
