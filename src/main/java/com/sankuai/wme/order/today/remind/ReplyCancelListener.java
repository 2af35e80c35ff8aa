/*
 * Cancel handler for the custom reply dialog: it reports nothing and sends nothing.
 */
package com.sankuai.wme.order.today.remind;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.dialog.ActionHandler;
import com.sankuai.wme.baseui.dialog.EditDialog;

public final class ReplyCancelListener implements ActionHandler<EditDialog> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReminderUrgeDialog dialog;

    public ReplyCancelListener(ReminderUrgeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // com.sankuai.wme.baseui.dialog.ActionHandler
    public final boolean onActionClick(View view, EditDialog editDialog) {
        // Returns false; the typed text is simply dropped.
        return false;
    }
}
