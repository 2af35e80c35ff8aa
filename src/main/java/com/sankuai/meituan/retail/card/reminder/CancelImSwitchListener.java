/*
 * Handles the decline button of the IM switch dialog. The reply options still open, but with IM
 * treated as off.
 */
package com.sankuai.meituan.retail.card.reminder;

import android.content.DialogInterface;

final class CancelImSwitchListener implements DialogInterface.OnClickListener {

    private final RetailReminderReplyManager manager;

    CancelImSwitchListener(final RetailReminderReplyManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        manager.showReplyActivity(false);
    }
}
