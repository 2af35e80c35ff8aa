/*
 * Handles the accept button of the IM switch dialog. It asks the IM provider to turn the switch on
 * and passes the identity of the activity that showed the dialog.
 */
package com.sankuai.meituan.retail.card.reminder;

import android.content.DialogInterface;

import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.wme.im.IMProvider;

final class OpenImSwitchListener implements DialogInterface.OnClickListener {

    /**
     * Package-private so that ImSwitchCallback can reach the manager once the switch request
     * succeeds.
     */
    final RetailReminderReplyManager manager;
    private final String identity;

    OpenImSwitchListener(final RetailReminderReplyManager manager, final String identity) {
        this.manager = manager;
        this.identity = identity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        IMProvider.getIM().requestSwitch(true, new ImSwitchCallback(this, NetworkErrorAlertType.TOAST), identity);
    }
}
