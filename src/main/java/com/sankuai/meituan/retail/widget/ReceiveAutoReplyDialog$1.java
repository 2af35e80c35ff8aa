/*
 * Positive-button handler of the auto-reply prompt: it saves the stored show flag as false through
 * ReceiveAutoReplyDialog.disableAutoReply, so the prompt is skipped from then on.
 */
package com.sankuai.meituan.retail.widget;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class ReceiveAutoReplyDialog$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReceiveAutoReplyDialog this$0;

    public ReceiveAutoReplyDialog$1(ReceiveAutoReplyDialog receiveAutoReplyDialog) {
        this.this$0 = receiveAutoReplyDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReceiveAutoReplyDialog.disableAutoReply(this.this$0);
    }
}
