/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed, without
 * touching the card.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressWarnings("unused")
    private final OrderLogisticsCard host;

    DialogDismissListener(OrderLogisticsCard host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
