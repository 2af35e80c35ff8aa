/*
 * Negative-button handler of the auto-reply prompt: it first saves the show flag as false through
 * ReceiveAutoReplyDialog.disableAutoReply, so the prompt is not offered again, then starts the IM
 * settings route with the context captured when the prompt was built.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public final class ReceiveAutoReplyDialog$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReceiveAutoReplyDialog this$0;
    public final Context val$context;

    public ReceiveAutoReplyDialog$2(ReceiveAutoReplyDialog receiveAutoReplyDialog, Context context) {
        this.this$0 = receiveAutoReplyDialog;
        this.val$context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReceiveAutoReplyDialog.disableAutoReply(this.this$0);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/im/setting/IMSettingActivity").start(this.val$context);
    }
}
