/*
 * Confirm handler for the custom reply dialog built in ReminderUrgeDialog. It reads the typed
 * text, rejects empty input with a toast, and otherwise reports the text as a custom reply and
 * sends it.
 */
package com.sankuai.wme.order.today.remind;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.ActionHandler;
import com.sankuai.wme.baseui.dialog.EditDialog;
import com.sankuai.wme.utils.ToastUtils2;

public final class ReplyConfirmListener implements ActionHandler<EditDialog> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReminderUrgeDialog dialog;

    public ReplyConfirmListener(ReminderUrgeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // com.sankuai.wme.baseui.dialog.ActionHandler
    public final boolean onActionClick(View view, EditDialog editDialog) {
        String content = editDialog.editText.getText().toString();
        // Empty text shows a prompt toast and returns true without reporting or sending anything.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showToastById(view.getContext(), R.string.reply_input_content);
            return true;
        }
        // Reported with isCustom true, then sent through handleReminder whatever useIm is.
        ReminderUrgeDialog.reportReplyClick(ReminderUrgeDialog.getActivity(this.dialog), true, content);
        ReminderUrgeDialog.handleReminder(this.dialog, content);
        return false;
    }
}
