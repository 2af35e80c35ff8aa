/*
 * Handles a tap on the new-message banner by choosing how to open the chat from the dialog's
 * business type, then dismissing the banner. Types 1027 and 1029 first load group extension data
 * asynchronously through fetchGroupExtend, and SendSubscriber or ReplySubscriber opens the chat.
 * Types 1001, 1016 and 1038 open the chat directly by chat id. Any other type opens nothing but
 * still dismisses.
 */
package com.sankuai.meituan.retail.im.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.im.raptor.RaptorMonitor;

/**
 * 打开 聊天界面
 */
public final class NewMessageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final NewMessageDialog dialog;

    public NewMessageClickListener(final NewMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // With no message there is no chat id to open, so the tap is ignored and the banner stays
        // up.
        if (NewMessageDialog.getMessage(this.dialog) == null) {
            return;
        }
        // Only these five type codes lead to a chat; the branches are exclusive and are checked in
        // this order.
        if (NewMessageDialog.getBizType(this.dialog) == 1027) {
            NewMessageDialog.fetchGroupExtend(this.dialog, NewMessageDialog.getMessage(this.dialog))
                    .subscribe(new SendSubscriber(this));
        } else if (NewMessageDialog.getBizType(this.dialog) == 1001) {
            // 埋点
            RaptorMonitor.recordLatency("SGB_IM_MESSAGE_ONLINE_FOREGROUND_CLICK", NewMessageDialog.getMessage(this.dialog).getCts());

            // The same type code, cast to short, is passed along with the message's chat id.
            RetailIMManager.getInstance().openChatWithType(this.dialog.activity, NewMessageDialog.getMessage(this.dialog).getChatId(), (short) 1001);
        } else if (NewMessageDialog.getBizType(this.dialog) == 1016) {
            RetailIMManager.getInstance().openChatWithType(this.dialog.activity, NewMessageDialog.getMessage(this.dialog).getChatId(), (short) 1016);
        } else if (NewMessageDialog.getBizType(this.dialog) == 1029) {
            NewMessageDialog.fetchGroupExtend(this.dialog, NewMessageDialog.getMessage(this.dialog))
                    .subscribe(new ReplySubscriber(this));
        } else if (NewMessageDialog.getBizType(this.dialog) == 1038) {
            RetailIMManager.getInstance().openChat(this.dialog.activity, NewMessageDialog.getMessage(this.dialog).getChatId());
        }
        // This runs right after the async subscriptions start. Their results are delivered on the
        // main thread after onClick returns, so the subscribers open the chat after the banner is
        // already dismissed, reaching the activity through the dialog reference.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

    }
}
