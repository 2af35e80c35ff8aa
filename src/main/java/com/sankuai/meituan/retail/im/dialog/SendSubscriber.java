/*
 * Receives the group extension data loaded after a tap on a type 1027 banner and opens the group
 * chat for the banner's message with it. onCompleted and onError do nothing, so a failed load
 * opens no chat.
 */
package com.sankuai.meituan.retail.im.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.xm.im.session.SessionId;

import rx.Subscriber;

public final class SendSubscriber extends Subscriber {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final NewMessageClickListener listener;

    public SendSubscriber(final NewMessageClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Object extend) {
        // The cast relies on the emitted item being an IMSession.GroupExtend.
        this.sendGroupExtend((IMSession.GroupExtend) extend);
    }

    private void sendGroupExtend(IMSession.GroupExtend extend) {
        // Uses openGroupChat, where ReplySubscriber uses openGroupReplyChat; the session id comes
        // from the dialog's message at delivery time.
        RetailIMManager.getInstance().openGroupChat(this.listener.dialog.activity, SessionId.obtain(NewMessageDialog.getMessage(this.listener.dialog)), extend);
    }
}
