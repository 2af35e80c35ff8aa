/*
 * Confirm button of the self-delivery dialog: it starts Change2LogisticsSelfUseCase for the
 * order's view_id, reading context and order from the SelfDeliveryDialogListener that built the
 * dialog.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.logistics.usecase.Change2LogisticsSelfUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;

final class ConfirmSelfDeliveryListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final SelfDeliveryDialogListener owner;

    ConfirmSelfDeliveryListener(SelfDeliveryDialogListener owner) {
        this.owner = owner;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No callback is passed, so this click does not itself refresh the card or show a result.
        PresenterManager.getInstance().attach(new Change2LogisticsSelfUseCase(owner.context), new LongRequest(owner.order.view_id));
    }
}
