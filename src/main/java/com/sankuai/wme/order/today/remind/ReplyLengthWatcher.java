/*
 * Caps the custom reply field at 50 characters: after each edit, longer text is cut back and an
 * alert explains the limit.
 */
package com.sankuai.wme.order.today.remind;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

public final class ReplyLengthWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditText editText;
    public final ReminderUrgeDialog dialog;

    public ReplyLengthWatcher(ReminderUrgeDialog reminderUrgeDialog, EditText editText) {
        this.dialog = reminderUrgeDialog;
        this.editText = editText;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Length counts UTF-16 chars. For example, pasting 60 characters makes setText keep the
        // first 50. setText fires this method again with a length of 50, which fails the check, so
        // there is no loop and only one alert appears.
        if (text.length() > 50) {
            this.editText.setText(text.substring(0, 50));
            // setText resets the cursor, so it is moved to the end of the trimmed text.
            this.editText.setSelection(this.editText.getText().length());
            // The alert is built on the owning dialog's activity and has a confirm button with no
            // handler.
            new WmAlertDialog.Builder(ReminderUrgeDialog.getActivity(this.dialog)).setTitleRes(R.string.message_tips).setMessageRes(R.string.reply_max_length).setNegativeButtonRes(R.string.confirm, null).create().show();
        }
    }
}
