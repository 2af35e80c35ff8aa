/*
 * Runnable posted on a delay to close a WeakRemindPushDialog; it dismisses the dialog only while
 * it is still showing, so a late run on an already closed dialog does nothing.
 */
package com.sankuai.meituan.retail.order.modules.order.push.utils;

import com.meituan.robust.ChangeQuickRedirect;

public final class DismissTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WeakRemindPushDialog owner;

    public DismissTask(WeakRemindPushDialog weakRemindPushDialog) {
        this.owner = weakRemindPushDialog;
    }

    @Override
    public final void run() {
        if (this.owner.isShowing()) {
            this.owner.dismiss();
        }
    }
}
