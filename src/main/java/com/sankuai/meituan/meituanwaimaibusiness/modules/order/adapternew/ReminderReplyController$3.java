/*
 * Negative-button listener of the IM switch prompt: declining still opens the reminder dialog, but
 * in its non-IM form, because it passes false to showReminder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class ReminderReplyController$3 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReminderReplyController this$0;

    public ReminderReplyController$3(ReminderReplyController reminderReplyController) {

        this.this$0 = reminderReplyController;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReminderReplyController.showReminder(this.this$0, false);
    }
}
